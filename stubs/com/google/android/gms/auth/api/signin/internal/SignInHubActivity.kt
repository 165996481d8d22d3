// Stand-in for Play services' Google sign-in screen (SignInHubActivity of play-services-auth,
// which hands the sign-in to Play services, not on this host): a plain screen that takes the
// Google account's e-mail (no password) and signs it in with the scopes the app asked, kept as
// the signed-in account (GoogleSignIn.getLastSignedInAccount) as the real screen keeps it, and
// handed back as GoogleSignIn.getSignedInAccountFromIntent reads it. Back refuses the sign-in
// (status SIGN_IN_CANCELLED). A run plays the screen: types the e-mail and taps Next.
package com.google.android.gms.auth.api.signin.internal

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status

class SignInHubActivity : FragmentActivity() {
    lateinit var email: EditText
    lateinit var next: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val options = intent.getBundleExtra("config")?.getParcelable<SignInConfiguration>("config")?.zba()
        if (options == null) {
            // As the real screen: no configuration, no sign-in.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        email = EditText(this).apply {
            hint = "Email"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        next = Button(this).apply { text = "Next" }
        next.setOnClickListener {
            val name = email.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(name).matches()) {
                email.error = "Enter a valid email"
                return@setOnClickListener
            }
            val account = GoogleSignInAccount.fromAccountAndScopes(Account(name, "com.google"), Scope(Scopes.EMAIL), *options.scopeArray)
            zbn.zba(this).zbc(options, account)
            setResult(RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(next)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        finish()
    }
}
