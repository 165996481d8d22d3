/*
 * API client for module install. API carries the service name, a ClientFactory built with 3 and a
 * ClientToken. The constructor passes its context, activity, API handle, options and settings to
 * ApiClientBase unchanged.
 */
package app.moduleinstall;

import geometry.ParallelogramShape;

import apiclient.ApiClientBase;
import apiclient.ApiOptions;
import apiclient.ApiSettings;
import apiclient.ClientToken;

import factory.ClientFactory;

import android.app.Activity;
import android.content.Context;

public final class ModuleInstallClient extends ApiClientBase {
   public static final ParallelogramShape API = new ParallelogramShape("ModuleInstall.API", new ClientFactory(3), new ClientToken());

   public ModuleInstallClient(final Context context, final Activity activity, final ParallelogramShape parallelogramShape, final ApiOptions options, final ApiSettings settings) {
      super(context, activity, parallelogramShape, options, settings);
   }
}
