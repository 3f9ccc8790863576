/*
 * Signs a user in anonymously through FirebaseAuth and reuses an existing session when there is
 * one. signIn passes the user to onSuccess with a flag that is true only after a fresh sign-in and
 * false for a user already signed in. When anonymous is false, it fails at once without contacting
 * FirebaseAuth.
 */
package app.game

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * A helper class to sign in anonymously with Firebase
 */
class AnonymousSignIn(
    private val anonymous: Boolean
) {
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()
    private fun handleSignInResult(
        onUser: (FirebaseUser, Boolean) -> Unit,
        onError: (Exception) -> Unit,
        task: Task<AuthResult>
    ) {
        if (task.isSuccessful) {
            // Sign in success, pass on the signed-in user
            val user = task.result.user
            // If a successful task has no user, or a failed task has no exception, neither
            // callback is called.
            if (user != null) {
                onUser(user, true)
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                // If sign in fails, report the error.
                onError(exception)
            }
        }
    }
    fun getCurrentUser(): FirebaseUser? = auth.currentUser

    fun signIn(onSuccess: (FirebaseUser, Boolean) -> Unit, onFailure: (Exception) -> Unit) {
        if (anonymous) {
            // Start sign in if necessary
            val currentUser = getCurrentUser()
            if (currentUser == null) {
                // In this branch the result arrives later on the listener, so signIn returns
                // before either callback runs.
                auth.signInAnonymously()
                    .addOnCompleteListener { task ->
                        handleSignInResult(onSuccess, onFailure, task)
                    }
            } else {
                onSuccess(currentUser, false)
            }
        } else {
            onFailure(Exception("Authorisation to broadcast was not given"))
        }
    }
}
