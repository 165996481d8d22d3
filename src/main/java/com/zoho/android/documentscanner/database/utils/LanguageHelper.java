package com.zoho.android.documentscanner.database.utils;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.dao.LanguageDao;
import com.zoho.android.documentscanner.database.model.Language;
import com.zoho.android.documentscanner.serverapis.ApiManager;
import com.zoho.android.documentscanner.serverapis.callbacks.LanguageListCallback;
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Translation languages kept in the Language table: loading them, the selected one, and handing
 * the sorted list to a TranslateLangListener.
 */
public class LanguageHelper {

    public interface TranslateLangListener {
        void onLanguageLoaded(List<Language> languageList);

        default void onLanguageLoadingFailed(String error) {
        }

        default void onLanguageLoadingFailed() {
        }
    }

    private static LanguageDao getDao() {
        DocScannerDatabase database = DocScannerDatabase.Companion.getOrCreateInstance();
        return database == null ? null : database.getLanguageDao();
    }

    /**
     * Every stored language, in a new list the caller may add to; empty when there is no database.
     */
    public List<Language> loadLanguages() {
        List<Language> languages = new ArrayList<>();
        LanguageDao dao = getDao();
        if (dao == null) {
            return languages;
        }
        // getAll holds only the selected language; loadAll holds them all.
        List<Language> stored;
        try {
            stored = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> dao.loadAll(continuation));
        } catch (InterruptedException e) {
            return languages;
        }
        for (Language language : stored) {
            if (language != null) {
                languages.add(language);
            }
        }
        return languages;
    }

    public void loadLanguages(TranslateLangListener listener) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> {
                    sendLoadedLanguageAsResult(listener);
                    return Unit.INSTANCE;
                });
    }

    public void loadTranslateLanguages(TranslateLangListener listener) {
        fetchTranslationList(DocScanApplication.getContext(), listener);
    }

    /**
     * Fetches the translation languages from the server and stores them, keeping the selected one
     * (LanguageHelperFetchTranslationList1); offline or on failure the stored ones are sent
     * (loadTranslationList).
     */
    public void fetchTranslationList(Context context, TranslateLangListener listener) {
        Ref.BooleanRef isZohoUser = new Ref.BooleanRef();
        isZohoUser.element = new LocalPrefs(context).isZohoZillumUser();
        if (InternetStateReceiver.isConnected(context)) {
            new ApiManager(context).getApiClient().createUnauthSyncApi(null).getTranslateLanguages()
                    .enqueue(new LanguageListCallback(new LanguageHelperFetchTranslationList1(this, listener, context, isZohoUser)));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LanguageHelperFetchTranslationList2(this, context, isZohoUser, listener).invoke(continuation));
        }
    }

    /**
     * The chosen translation language.
     */
    public List<Language> getLanguages() {
        return selectedLanguages();
    }

    public List<Language> selectedLanguages() {
        List<Language> selected = new ArrayList<>();
        for (Language language : loadLanguages()) {
            if (language.isSelected()) {
                selected.add(language);
            }
        }
        return selected;
    }

    public List<Language> getSelectedLanguages() {
        return selectedLanguages();
    }

    public List<Language> getSelectedLanguage() {
        return selectedLanguages();
    }

    /**
     * Hands the stored languages, ordered by name, to the listener.
     */
    public void sendLoadedLanguageAsResult(TranslateLangListener listener) {
        List<Language> languages = loadLanguages();
        Collections.sort(languages, new LanguageHelperSendLoadedLanguageAsResultSortedBy1());
        listener.onLanguageLoaded(languages);
    }

    /**
     * Used when the server list is not available: the stored languages are sent, or a failure
     * when none are stored.
     */
    public void loadTranslationList(Context context, boolean isZohoUser, TranslateLangListener listener) {
        if (loadLanguages().isEmpty()) {
            listener.onLanguageLoadingFailed("No translation languages available");
        } else {
            sendLoadedLanguageAsResult(listener);
        }
    }

    public void updateLanguage(Language language) {
        LanguageDao dao = getDao();
        if (dao != null) {
            dao.update(language);
        }
    }

    /**
     * Marks the language with this code as the only selected one. The rows are written on the IO
     * dispatcher (Room refuses the main thread, where the settings list calls this).
     */
    public void saveSelectedLanguage(String languageCode) {
        LanguageDao dao = getDao();
        if (dao == null) {
            return;
        }
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> {
                for (Language language : loadLanguages()) {
                    language.setSelected(languageCode != null && languageCode.equals(language.getLanguageCode()));
                    dao.update(language);
                }
                return Unit.INSTANCE;
            });
        } catch (InterruptedException ignored) {
        }
    }
}
