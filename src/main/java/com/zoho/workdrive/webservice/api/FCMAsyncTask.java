/*
 * Runs one HTTP GET on a background thread and hands the outcome to an FCMApiListener on the main
 * thread. The constructor stores the URL and cookie, and setFCMApiListener must be called before
 * the result arrives or the result is only logged. doInBackground returns the body as a String on
 * status 200, a Response with code and message for any other status, or null on any exception.
 * onPostExecute then picks the listener callback from that object's type. The connection is
 * disconnected at once when no reader was opened, or after the body has been read.
 */
package com.zoho.workdrive.webservice.api;

import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.zoho.workdrive.webservice.data.response.Response;
import com.zoho.workdrive.webservice.utils.Logger;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class FCMAsyncTask extends AsyncTask<Void, Void, Object> {
    private FCMApiListener mFCMApiListener;
    private String mCookie;
    private String mDocsFCMUrl;
    private String emptyString = "";
    private String apiType;
    private String mDocsRegisterAction;
    /**
     * Holds the property key, not the separator; System.getProperty resolves it before the body is
     * read.
     */
    private String line_separator = "line.separator";
    /**
     * Set only on status 200; a non-null reader tells the first finally block to leave the
     * connection open for the read loop.
     */
    private BufferedReader bufferedReader;

    public FCMAsyncTask(String docsFCMUrl, String cookie){
        this.mCookie = cookie;
        this.mDocsFCMUrl = docsFCMUrl;
        // Used only as a label in error log messages.
        this.apiType = "links";
        this.mDocsRegisterAction = null;
    }

    public final void setFCMApiListener(FCMApiListener fcmApiListener) {
        this.mFCMApiListener = fcmApiListener;
    }

    @Override
    protected Object doInBackground(Void[] params){
        // Replaces this thread's StrictMode policy with one that permits every operation, so the
        // network calls below raise no strict-mode violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        URL url = null;
        HttpURLConnection connection = null;
        try{
            url = new URL(this.mDocsFCMUrl);
            // Logs only whether a cookie is present, never its value.
            Log.e("", "doInBackground: Cookie"+(mCookie != null ? "set" : "null"));
            connection = (HttpURLConnection)url.openConnection();

            connection.setRequestMethod("GET");
            // 30000 ms, so connecting and each read may each wait up to 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            // Accept is sent only together with the cookie; without a cookie the request carries
            // the connection's default headers.
            if (this.mCookie!=null){
                connection.addRequestProperty("Cookie", this.mCookie);
                connection.addRequestProperty("Accept", "*/*");
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            Logger.INSTANCE.log(1,"-----Check FCMAsyncTask doInBackground responseCode:"+responseCode+":"+responseMessage, getClass().getName());

            // Only exactly 200 counts as success; 201 or 404, for example, becomes a Response
            // carrying that code and message.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }else {
                Response response = new Response();
                response.setCode(responseCode);
                response.setMessage(responseMessage);
                // Handed to onPostExecute, which calls onResponseError on the main thread.
                return response;
            }
        }catch (UnsupportedEncodingException e){
            // Every exception branch returns null, which onPostExecute turns into onNullResponse,
            // not onException.
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask doInBackground UnsupportedEncodingException:"+this.apiType+":"+e.toString(), getClass().getName());
            return null;
        }catch (FileNotFoundException e){
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask doInBackground FileNotFoundException:"+this.apiType+":"+e.toString(), getClass().getName());
            return null;
        }catch (IOException e){
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask doInBackground IOException2:"+this.apiType+":"+e.toString(), getClass().getName());
            return null;
        }catch (Exception e){
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask doInBackground Exception:"+this.apiType+":"+e.toString(), getClass().getName());
            return null;
        }finally {
            // Disconnects here only on a non-200 status or an exception; on 200 the connection
            // must stay open until the loop below has read the stream.
            if (bufferedReader == null && connection != null) {
                connection.disconnect();
            }
        }
        StringBuilder builder = new StringBuilder(this.emptyString);
        String lineSeparator = System.getProperty(this.line_separator);
        try
        {
            // readLine strips each line ending and the loop appends the platform separator, so
            // lines "a" and "b" give "a\nb\n" on Android, with a trailing separator.
            do {
                String line = bufferedReader.readLine();

                if (line == null) {
                    break;
                }
                builder.append(line + lineSeparator);
            }while (true);
            // Logs the body length in characters.
            Logger.INSTANCE.log(1,"-----Check FCMAsyncTask doInBackground Exception2:"+builder.length(), getClass().getName());
            bufferedReader.close();
        }
        catch (Exception e)
        {
            // A read error is logged and returns null, so a partial body is not delivered.
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask doInBackground Exception2:"+e.toString(), getClass().getName());
            return null;
        }
        finally
        {
            // Runs after both a full read and a failed one, so a 200 connection is released either
            // way.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return builder.toString();
    }

    @Override
    protected void onPostExecute(Object response){
        // A String result goes to onSuccess, a Response goes to onResponseError, and any other
        // non-null type goes to onException. An
        // exception thrown by a listener callback also ends in onException.
        if (mFCMApiListener!=null){
            try{
                if (response==null){
                    Logger.INSTANCE.log(1,"-----Check FCMAsyncTask onPostExecute onNullResponse------", getClass().getName());
                    mFCMApiListener.onNullResponse();
                } else if (response instanceof String) {
                    Logger.INSTANCE.log(1,"-----Check FCMAsyncTask onPostExecute1-----", getClass().getName());
                    mFCMApiListener.onSuccess((String) response);
                } else if (response instanceof Response) {
                    mFCMApiListener.onResponseError((Response) response);
                }else {
                    Logger.INSTANCE.log(1,"-----Check FCMAsyncTask onPostExecute onException:"+response, getClass().getName());
                    mFCMApiListener.onException();
                }
            }catch (Exception e){
                // If onException itself throws here, that exception leaves onPostExecute.
                Logger.INSTANCE.log(3,"-----Check FCMAsyncTask onPostExecute Exception:"+e.getLocalizedMessage(), getClass().getName());
                mFCMApiListener.onException();
            }
        }else {
            // With no listener the result is dropped and only this line is logged.
            Logger.INSTANCE.log(3,"-----Check FCMAsyncTask onPostExecute FCMApiListener NULL------", getClass().getName());
        }
    }
}
