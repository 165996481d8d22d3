/*
 * Shows a dialog that lists the locally stored accounts, so the user can fetch a token for one of
 * them or add a new account. newInstance stores the token callback and the activity context.
 * onCreateDialog builds the view and attaches an adapter backed by the shared accounts list, then
 * calls populateAccounts, which first copies users from an SSO source into the local database and
 * then reloads the list. Picking an account or opening the login screen clears userCancelled
 * before dismissing. Because of that, onDismiss reports user_cancelled to the callback only when
 * the dialog closes some other way, including through onPause.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountsChooserDialog extends DialogFragment {
    /**
     * Created in onCreateDialog before populateAccounts runs, because the populate callbacks call
     * notifyDataSetChanged on it.
     */
    private AccountsDialogListAdapter adapter=null;
    /**
     * Set only by newInstance and not kept in the arguments bundle; onDismiss checks it for null
     * before reporting.
     */
    private IAMTokenCallback tokenCallback;

    /**
     * Passed from populateAccounts into checkForSSOUserAndAddtoDB: success reloads the list from
     * the database, and photoFetched only refreshes the adapter.
     */
    private interface SuccessCallBack{
        void success();
        void photoFetched();
    }

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private ArrayList<UserData> accounts;
    private Context context;
    private LinearLayoutManager manager=null;
    private ProgressBar progressBar;
    /**
     * Starts true so that any dismissal counts as a cancellation; it is set false only just before
     * handing off to a token fetch or to the login screen.
     */
    private boolean userCancelled=true;

    public static AccountsChooserDialog newInstance(Activity activity, IAMTokenCallback callback, HashMap<String,String> params) {
        Bundle args = new Bundle();
        // Stores the params map in the fragment arguments under the key "params".
        args.putSerializable("params", params);
        AccountsChooserDialog f = new AccountsChooserDialog();
        f.tokenCallback = callback;
        f.setArguments(args);
        f.context = activity;
        return f;
    }

    @Override
    public void onResume() {
        // Get existing layout params for the window
        try {
            // getDialog() or getWindow() can return null here; the resulting NullPointerException
            // is logged as non-fatal and resume still proceeds.
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            // Assign window properties to fill the parent
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The cast holds because getAttributes() returns WindowManager.LayoutParams; it was
            // only widened to ViewGroup.LayoutParams above.
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        } catch (NullPointerException excp){
            Log.logNonFatalToJanalytics(excp);
        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment lifecycle runs onCreate before onCreateDialog, so the layout manager exists
        // when the RecyclerView needs it.
        manager=new LinearLayoutManager(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getActivity());
        try {
            // The no-title feature has to be requested before setContentView, or the window
            // rejects it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException excp){
            Log.logNonFatalToJanalytics(excp);
        }
        dialog.setContentView(R.layout.accont_chooser_dialog);

        progressBar=(ProgressBar)dialog.findViewById(R.id.pbProgress);
        TextView title=(TextView)dialog.findViewById(R.id.tvTitle);

        try {
            Activity app = getActivity();
            ApplicationInfo applicationInfo = app.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // A labelRes of 0 means the label is not a string resource, so the non-localized label
            // is used instead; any failure here falls to the catch and leaves the layout's own
            // title.
            String applicationName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : getActivity().getString(stringId);
            // For example, with the chooser title string and an app labelled "Notes", this gives
            // "<title> for Notes".
            title.setText(getResources().getString(R.string.account_chooser_title) + " for " + applicationName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserData currentUser = IAMOAuth2SDKImpl.getInstance(context).getCurrentUser();
        // Null when no user is signed in; the adapter receives it to compare each row against the
        // current user.
        String currentID = currentUser!=null?currentUser.getZuid():null;
        accounts=new ArrayList<>();
        adapter=new AccountsDialogListAdapter(context, accounts, currentID, new AccountsDialogListAdapter.OnAccountClickedListener() {
            @Override
            public void onAccountClicked(UserData userData) {
                tokenCallback.onTokenFetchInitiated();
                AccountsHandler accountsHandler=AccountsHandler.getInstance(getActivity());
                // Cleared before dismissing so that onDismiss does not also report a cancellation
                // for a handled choice.
                userCancelled =false;
                accountsHandler.internalGetToken(userData, false, false, false);

                // Allows state loss so the dismiss still goes through if the activity has already
                // saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAccountRemoved(UserData userData) {
            }
        });

        RecyclerView listView=(RecyclerView)dialog.findViewById(R.id.rvAccountsList);
        ViewGroup.LayoutParams params=listView.getLayoutParams();
        // Caps the list height at 900 pixels: 1200 becomes 900, while 600, WRAP_CONTENT (-2) and
        // MATCH_PARENT (-1) stay as they are.
        params.height=(params.height<=900)?params.height:900;
        listView.setLayoutParams(params);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);

        // Runs only after the adapter is attached, because the success callback notifies it.
        populateAccounts();

        Button addAccount=(Button)dialog.findViewById(R.id.bAddAccount);
        addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentLoginScreen();
            }
        });

        return dialog;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //Below line of code is the work around for bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
    void present(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // Adds the dialog under the tag "ZACC_CHOOSER"; committing with state loss lets it show
        // after onSaveInstanceState, but the transaction may be lost if state is restored.
        ft.add(this, "ZACC_CHOOSER");
        ft.commitAllowingStateLoss();
    }

    private void populateAccounts(){
        // Hidden again by the success callback once the list is reloaded.
        progressBar.setVisibility(View.VISIBLE);
        checkForSSOUserAndAddtoDB(new SuccessCallBack() {
            @Override
            public void success() {
                accounts.clear();
                DBHelper dbHelper=DBHelper.getInstance(getActivity());
                ArrayList<UserData> data=dbHelper.getAllUsers();
                accounts.addAll(data);
                // With no stored accounts there is nothing to choose, so control goes straight to
                // the login screen, which also dismisses this dialog.
                if(accounts.isEmpty()){
                    presentLoginScreen();
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void photoFetched() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void presentLoginScreen(){
        // Set before the dismiss below so that leaving for login is not reported as a
        // cancellation.
        userCancelled =false;
        AccountsHandler accountsHandler=AccountsHandler.getInstance(getActivity());
        // The login params come from the stored "login_params" preference, not from the params
        // given to newInstance.
        String prefString = Util.getFromStoredPref(context, "login_params");
        HashMap<String, String> params = Util.getParamMap(prefString);
        accountsHandler.addNewAccount(getActivity(), tokenCallback, params);
        try {
            // Dismissal can throw if the fragment is no longer attached; the error is only logged.
            dismissAllowingStateLoss();
        } catch (Exception excep){
            Log.logNonFatalToJanalytics(excep);
        }
    }

    /**
     * Copies the SSO source's users into the local database and then calls success synchronously
     * on both branches, so the reload finishes before populateAccounts returns.
     */
    private void checkForSSOUserAndAddtoDB(final SuccessCallBack successCallBack){
        AccountsHandler accountsHandler = AccountsHandler.getInstance(getActivity());
        // The argument is the package name of the app that holds the SSO accounts.
        List<UserData> iamData = accountsHandler.getSSOUserFrom("com.zoho.accounts.oneauth");
        if(iamData!=null && !iamData.isEmpty()){
            for (UserData userData : iamData) {
                final DBHelper dbHelper = DBHelper.getInstance(getActivity());
                UserData accountsUser = dbHelper.getUser(userData.getZuid());
                if(userData == null){
                    if(accountsUser!=null){
                        dbHelper.deleteUser(userData.getZuid());
                    }
                    continue;
                } else if(userData.getZuid() == null){
                    // Users with no zuid are skipped and never written to the database.
                    continue;
                } else {
                    if(accountsUser!=null){
                        if(!accountsUser.getZuid().equals(userData.getZuid())){
                            dbHelper.deleteUser(userData.getZuid());
                            dbHelper.addUser(userData);
                        }
                    }else{
                        // Adds the user only when no row with that zuid exists yet, so running
                        // this again does not duplicate users.
                        UserData newUserData = dbHelper.getUser(userData.getZuid());
                        if(newUserData == null){
                            dbHelper.addUser(userData);
                        }
                    }
                }
            }
            successCallBack.success();
        }else{
            successCallBack.success();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always closes the chooser; unless a handoff has already cleared userCancelled,
        // this reaches onDismiss as a cancellation.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        // Reports user_cancelled only when no account was picked and the login screen was not
        // opened, and only when a callback was supplied.
        if(userCancelled && tokenCallback!=null) {
            IAMErrorCodes error = IAMErrorCodes.user_cancelled;
            tokenCallback.onTokenFetchFailed(error);
        }
    }

}
