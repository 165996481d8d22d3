package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.jobs.waitFor
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// A new user signing in from onboarding as a user does, with the browser's part done here against
// the accounts stand-in: the home screen the app opens once signed in.
fun signInFromTheLauncher(email: String): DocumentListActivity {
    val activity = launchStart()
    return signedInHome(activity, browserSignsIn(openSignInPage(activity), email))
}

// The redirect handed to the app; signed in, onboarding starts the home screen again (CLEAR_TOP
// over a standard activity: a new one), shown here with its list.
fun signedInHome(activity: Activity, redirect: Uri): DocumentListActivity {
    handToTheApp(activity, redirect)
    val intent = waitFor("the home screen") { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == DocumentListActivity::class.java.name } }
    val home = Robolectric.buildActivity(DocumentListActivity::class.java, intent).setup().get()
    waitFor("the home list") { shownFragments(home).filterIsInstance<NewDocumentListFragment>().firstOrNull() }
    return home
}

    // Onboarding's "Sign in with email", then the browser tab it opens: the page's address.
fun openSignInPage(activity: Activity): Uri {
    val signIn = activity.getString(R.string.signin_with_email)
    nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .last { button -> button.config.getOrNull(SemanticsActions.OnClick) != null && nodes(button).any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == signIn } == true } }
        .config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
    val tabIntent = shadowOf(activity).nextStartedActivity
    assertEquals(ChromeTabActivity::class.java.name, tabIntent.component?.className)
    val page = shadowOf(Robolectric.buildActivity(ChromeTabActivity::class.java, tabIntent).setup().get()).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, page.action)
    return page.data!!
}

// The browser: loads the page, fills in the e-mail, submits the form and gets the redirect.
fun browserSignsIn(page: Uri, email: String): Uri {
    val form = URL(page.toString()).openConnection().getInputStream().use { it.readBytes().decodeToString() }
    val fields = Regex("""name="([^"]*)" value="([^"]*)"""").findAll(form)
        .map { it.groupValues[1] to it.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&") } + ("email" to email)
    val action = Regex("""action="([^"]*)"""").find(form)!!.groupValues[1]
    val post = URL("https://" + page.host + action).openConnection() as HttpsURLConnection
    post.instanceFollowRedirects = false
    post.doOutput = true
    post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    post.outputStream.use { out -> out.write(fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
    assertEquals(302, post.responseCode)
    return Uri.parse(post.getHeaderField("Location"))
}

// As a browser does: the activity that takes the link, started with it.
fun handToTheApp(activity: Activity, link: Uri) {
    val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = activity.packageManager.queryIntentActivities(view, 0).single().activityInfo
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, view.setClassName(activity, target.name)).create()
}

fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
    sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }
