/*
 * Holds the import form: a code field, a loading indicator, and success and error views that the
 * import fragment switches between.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.ui.binding.DbImportBinding
import app.util2.appear
import app.util2.disappear

class DBImportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
   /**
    * Public so DBImportFragment can reach importCode directly.
    */
   val binding: DbImportBinding

    init {
        binding = DbImportBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showCompletedState(){
        binding.apply {
            loading.hide()
            loadingInProgress.disappear()
            error.appear()
        }
    }

    /**
     * Closes the keyboard using importCode's window token; the field becomes invisible, not gone,
     * so the layout keeps its size while loading.
     */
    fun prepareForInput(){
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.importCode.windowToken, 0)
        binding.apply {
            error.disappear()
            loading.show()
            loadingInProgress.appear()
            importCode.disappear(gone = View.INVISIBLE)
        }
    }

    fun showFailedState(){
        binding.apply {
            loading.hide()
            loadingInProgress.disappear()
            success.appear()
        }
    }

    /**
     * Read afresh from the field on every access.
     */
    val accessCode: String
        get() = binding.importCode.text.toString()
}
