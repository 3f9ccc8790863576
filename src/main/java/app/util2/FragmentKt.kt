/*
 * Passes a string resource to setTitleRes on the fragment's activity when that activity is an
 * AppCompatActivity; otherwise nothing happens.
 */
package app.util2

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.showMessage(@StringRes messageRes: Int) {
    (activity as? AppCompatActivity)?.setTitleRes(messageRes)
}
