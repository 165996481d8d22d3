/*
 * Starts Google sign-in. doSignInSignOut records the client id and creates the Credential Manager,
 * then either signs in at once or first clears stored credential state. signIn asks for a Google
 * ID credential. handleSignIn then asks Google's authorization client for a server auth code with
 * the profile scope. A code goes to AccountsHandler, a consent screen is launched when Google
 * needs one, and failures go to the SDK's current token callback. Credential errors other than a
 * user cancel, and any other exception, switch to IDP login through handleGoogleIdpLogin.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.IntentSender
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.zoho.accounts.zohoaccounts.constants.IDPProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs Google sign-in through Credential Manager and reports the outcome to the callback from
 * IAMOAuth2SDKImpl.tokenCallback(), falling back to the IDP login flow.
 */
internal class GoogleSignInActivity(private val activity: Activity,private val googleClientId:String) {

    /**
     * Created in doSignInSignOut, and by clearCredentialState if still uninitialized. Reading it
     * through getCredentialManager before either has run throws the lateinit exception.
     */
    private lateinit var credentialManager: CredentialManager

    /**
     * Request code sent with the consent-screen intent, so the activity can tell that result apart
     * from others.
     */
    private val requestAuth = 1099




    /**
     * Copied from googleClientId on every doSignInSignOut call. signIn rejects it when null or
     * empty, and handleSignIn uses it as the server client id for offline access.
     */
    private var clientId:String?=null

    fun doSignInSignOut() {
        clientId = googleClientId
        credentialManager = CredentialManager.create(activity)

        // A null result goes straight to signIn. Otherwise credential state is cleared in a
        // main-thread coroutine first, and signIn runs only if clearing succeeded.
        if (h8.l.b(activity) == null) {
            signIn()
        } else {
            CoroutineScope(Dispatchers.Main).launch {

                try {
                    clearCredentialState()
                } catch (e: Exception) {
                    // A clearing failure is reported as google_sign_in_failed with the exception
                    // as trace, and the attempt ends without signing in.
                    IAMErrorCodes.google_sign_in_failed.setTrace(e)
                    IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed)
                    return@launch
                }
                signIn()
            }
        }
    }

    private fun getCredentialManager(): CredentialManager {
        return credentialManager
    }

    /*
    * This getter for requestAuth.
    * */
    private fun getRequestAuth(): Int {
        return requestAuth;
    }

    /*
    * This getter for Activity.
    * */
    fun getActivity(): Activity {
        return activity
    }

    /**
     * Only a CustomCredential of the Google ID token type continues. A credential that is not a
     * CustomCredential fails with google_sign_in_failed.
     */
    private fun handleSignIn(result: GetCredentialResponse) {
        val credential = result.credential;
       if(credential is CustomCredential){
           if(credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
               val requestedScopes: List<Scope> = listOf(
                   Scope(
                       Scopes.PROFILE
                   )
               )


               val serverClientID: String = clientId ?: ""
               // Requesting offline access with the server client id is what lets the
               // authorization result carry a serverAuthCode.
               val authorizationRequest: AuthorizationRequest = AuthorizationRequest.builder()
                   .setRequestedScopes(requestedScopes)
                   .requestOfflineAccess(serverClientID)
                   .build()


               val googleSignInClient = Identity.getAuthorizationClient(activity)


               val task1 = googleSignInClient.authorize(authorizationRequest)
               task1.addOnFailureListener { e ->
                   IAMErrorCodes.google_sign_in_failed.setTrace(e)
                   IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed)
               }
               task1.addOnSuccessListener { authorizationResult ->
                       val resolution = authorizationResult.pendingIntent;
                       // A pending intent means Google needs user consent. The screen is launched
                       // with requestAuth, and its result returns to the activity rather than to
                       // this listener, so nothing is reported here.
                       if (resolution != null) {
                           val intentSender: IntentSender? = resolution.intentSender;

                           if (intentSender != null) {
                               activity.startIntentSenderForResult(intentSender, getRequestAuth(), null,0,0,0)
                           }
                       } else {
                           // With no pending intent, the result should hold a server auth code.
                           // AccountsHandler gets it together with the current token callback, and
                           // a missing code fails with google_sign_in_failed.
                           val result =authorizationResult.serverAuthCode
                           if(result!=null){
                               val accountsHandler = AccountsHandler.getInstance(activity);
                               accountsHandler.handleAccountsResult(activity,IAMOAuth2SDKImpl.tokenCallback(),result);
                           }else{
                               val completionHandler:IAMTokenCallback?=IAMOAuth2SDKImpl.tokenCallback();
                               completionHandler?.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed);
                           }

                       }

                   }
           }
       }else{
           val callback : IAMTokenCallback? = IAMOAuth2SDKImpl.tokenCallback();
           callback?.onTokenFetchFailed(IAMErrorCodes.google_sign_in_failed);
       }

    }
    /**
     * Exceptions from clearing propagate to the try block in doSignInSignOut, which turns them
     * into a failure callback.
     */
    private suspend fun clearCredentialState() {

        if(!::credentialManager.isInitialized){
            credentialManager = CredentialManager.create(activity)

        }
        val request = ClearCredentialStateRequest();
        getCredentialManager().clearCredentialState(request)



    }

    /**
     * Forwards completion and failure to whichever token callback is current when each result
     * arrives. Nothing runs if no callback is registered, and the initiated event is not
     * forwarded.
     */
    fun handleGoogleIdpLogin() {
        if (IAMOAuth2SDKImpl.tokenCallback() != null) {
            val internalCallback = object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {}
                override fun onTokenFetchComplete(token: IAMToken) {
                    IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchComplete(token)
                }

                override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
                    IAMOAuth2SDKImpl.tokenCallback()?.onTokenFetchFailed(errorCode)
                }
            }
            IAMOAuth2SDK.getInstance(activity).handleIdpLogin(activity, internalCallback, IDPProvider.GOOGLE)
        }
    }
    /*
    * This method requests a Google ID credential using the created credential manager
    * */
    private fun signIn() {
        // A null clientId throws NullPointerException and an empty one throws
        // IllegalArgumentException, both before any coroutine starts.
        if( (clientId ?: throw NullPointerException() ).isEmpty() ){
            throw IllegalArgumentException("serverClientId should not be empty")
        }

        val googleIdOption = q8.a_2(
            clientId!!
        )

        val  getCredentialsOptions=ArrayList<q8.a_2>();
        getCredentialsOptions.add(googleIdOption);
        val getCredRequest = GetCredentialRequest(
            getCredentialsOptions.toList()
        )

        // getCredential suspends on the main dispatcher while the user picks a credential, and
        // handleSignIn then runs in the same coroutine.
        CoroutineScope(Dispatchers.Main).launch {
                try {

                   val  signedInUser = getCredentialManager().getCredential(getActivity(),getCredRequest);
                    handleSignIn(signedInUser);



                } catch (e: GetCredentialException) {
                    // A user cancel fails with user_cancelled and does not fall back. Every other
                    // credential error, like the generic Exception catch below, switches to IDP
                    // login.
                    if(e is GetCredentialCancellationException){
                        IAMErrorCodes.user_cancelled.setTrace(e);
                        val completionHandler:IAMTokenCallback?=IAMOAuth2SDKImpl.tokenCallback();
                        completionHandler?.onTokenFetchFailed(IAMErrorCodes.user_cancelled);
                    }else{

                        handleGoogleIdpLogin()
                    }

                }catch (e:Exception){


                    handleGoogleIdpLogin()

                }
            }


    }






}
