/*
 * One static instance holds these settings, and both getInstance and current return it. The single
 * Builder writes straight into its fields, so each setter takes effect at once for every reader,
 * and there is no build step. Choosing a login model copies its data center's base URL and
 * location over accountsUrl and location. So an earlier setBaseUrl or setLocation lasts only until
 * the next setLoginModel. LoginParams keeps every pair put into it for the life of the process. No
 * method here is synchronized.
 */
package com.zoho.accounts.zohoaccounts;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The SDK's settings for this app: client id, scopes, the data centers offered at login and the
 * one chosen, the accounts server, and the parameters sent with the login request.
 */
public final class IAMConfig {

    private static final IAMConfig INSTANCE = new IAMConfig();

    private String clientId;
    private String scopes;
    private String accountsUrl;
    private String location;
    private String redirectUrl;
    /**
     * The environment is LIVE until setEnvironment changes it.
     */
    private EnvironmentType environment = EnvironmentType.LIVE;
    /**
     * The list starts empty, so getLoginModels returns a list even before any models are set.
     */
    private ArrayList<ZIAMLoginModel> loginModels = new ArrayList<>();
    private ZIAMLoginModel currentLoginModel;
    private boolean seamlessEnhancementEnabled;
    private boolean openLoginActivityInNewTask;
    /**
     * Entries put here stay for the life of the process; there is no method to remove them.
     */
    private final LoginParams loginParams = new LoginParams();

    /**
     * The parameters of the login request, built into a fresh map on each read.
     */
    public final class LoginParams {
        /**
         * Putting a key that already exists overwrites its value.
         */
        private final HashMap<String, String> params = new HashMap<>();

        public LoginParams put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public HashMap<String, String> build() {
            // The result is a copy, so changing the returned map does not change the stored
            // parameters.
            HashMap<String, String> built = new HashMap<>(params);
            // The chosen model's pre-registration parameters are added last, so on a duplicate key
            // they win. For example, stored {a=1} with model {a=2} builds {a=2}.
            if (currentLoginModel != null && currentLoginModel.getPreRegistrationParams() != null) {
                built.putAll(currentLoginModel.getPreRegistrationParams());
            }
            return built;
        }
    }

    /**
     * Changes the shared configuration; every builder writes to the one instance.
     */
    public static final class Builder {
        /**
         * getBuilder and create both return this one object, so separate chains of calls all
         * change the same settings.
         */
        private static final Builder BUILDER = new Builder();

        public static Builder getBuilder() {
            return BUILDER;
        }

        public static Builder create() {
            return BUILDER;
        }

        public Builder setClientId(String clientId) {
            INSTANCE.clientId = clientId;
            return this;
        }

        public Builder setScopes(String scopes) {
            INSTANCE.scopes = scopes;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            INSTANCE.accountsUrl = baseUrl;
            return this;
        }

        public Builder setRedirectUrl(String redirectUrl) {
            INSTANCE.redirectUrl = redirectUrl;
            return this;
        }

        public Builder setLocation(String location) {
            INSTANCE.location = location;
            return this;
        }

        /**
         * This is the same as setLocation. A later setLoginModel overwrites the location it sets.
         */
        public Builder setDataCenterLocation(String location) {
            return setLocation(location);
        }

        public Builder setEnvironment(EnvironmentType environment) {
            INSTANCE.environment = environment;
            return this;
        }

        public Builder setLoginModels(ArrayList<ZIAMLoginModel> loginModels) {
            INSTANCE.loginModels = loginModels;
            // Only the first model is chosen automatically, and only when none is chosen yet. An
            // empty list, or a later call, leaves the current model as it is.
            if (!loginModels.isEmpty() && INSTANCE.currentLoginModel == null) {
                setLoginModel(loginModels.get(0));
            }
            return this;
        }

        public Builder setLoginModel(ZIAMLoginModel loginModel) {
            INSTANCE.currentLoginModel = loginModel;
            // The model's data center must not be null, because its base URL and location replace
            // the current accountsUrl and location.
            INSTANCE.accountsUrl = loginModel.getDc().getBaseUrl();
            INSTANCE.location = loginModel.getDc().getLocation();
            return this;
        }

        public Builder setSeamlessEnhancementEnabled(boolean enabled) {
            INSTANCE.seamlessEnhancementEnabled = enabled;
            return this;
        }

        public Builder setOpenLoginActivityInNewTask(boolean inNewTask) {
            INSTANCE.openLoginActivityInNewTask = inNewTask;
            return this;
        }
    }

    /**
     * The chosen data center, as the login flow reads it.
     */
    public final class DataCenterConfig {
        public ZIAMDC getDataCenter() {
            // This is null when no login model has been chosen.
            return currentLoginModel == null ? null : currentLoginModel.getDc();
        }
    }

    private IAMConfig() {
    }

    public static IAMConfig getInstance() {
        return INSTANCE;
    }

    public static IAMConfig current() {
        return INSTANCE;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * getCid returns the same value as getClientId.
     */
    public String getCid() {
        return clientId;
    }

    public String getScopes() {
        return scopes;
    }

    public String getAccountsUrl() {
        return accountsUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getLocation() {
        return location;
    }

    public EnvironmentType getEnvironment() {
        return environment;
    }

    public ArrayList<ZIAMLoginModel> getLoginModels() {
        return loginModels;
    }

    public ZIAMLoginModel getCurrentLoginModel() {
        return currentLoginModel;
    }

    public DataCenterConfig getDataCenterConfig() {
        // A new object is made on each call, but it reads currentLoginModel at the moment it is
        // asked. So a kept instance sees later setLoginModel calls.
        return new DataCenterConfig();
    }

    public boolean isSeamlessEnhancementEnabled() {
        return seamlessEnhancementEnabled;
    }

    public boolean getOpenLoginActivityInNewTask() {
        return openLoginActivityInNewTask;
    }

    public LoginParams getLoginParams() {
        return loginParams;
    }
}
