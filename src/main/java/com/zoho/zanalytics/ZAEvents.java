package com.zoho.zanalytics;

/**
 * This class contains all the event ids which is must to track the event.
 */
public class ZAEvents {
    /**
     *     Keep appending nested enums for different screen
     */

    //region SETTINGS_PRIVACY

    /**
     * This enum contains all the action of the settings, privacy setting screen
     *  Actions
     *      1. passcode_lock_select - passcode_lock_select.action socket
     *      2. settings_privacy - settings_privacy.action socket
     *      3. passcode_off - passcode_off.action socket
     *      4. passcode_on - passcode_on.action socket
     *      5. usage_report_off - usage_report_off.action socket
     *      6. usage_report_on - usage_report_on.action socket
     *      7. crash_report_off - crash_report_off.action socket
     *      8. crash_report_on - crash_report_on.action socket
     *      9. license_agreement_select - license_agreement_select.action socket
     *      10. privacy_policy_select - privacy_policy_select.action socket
     */
    public enum SETTINGS_PRIVACY implements ZAEventProtocol {
        /**
         * Each literal such as 2065060044469 is about 960 times Integer.MAX_VALUE (2147483647).
         * The L suffix is therefore required for it to compile. Any code that stores getValue() in
         * an int keeps only the low 32 bits and reports a different number.
         */
        SETTINGS_PRIVACY(2065060044469L),
        PASSCODE_LOCK_SELECT(2065060053158L),
        PASSCODE_ON(2065060091495L),
        PASSCODE_OFF(2065060099073L),
        USAGE_REPORT_ON(2065060099406L),
        USAGE_REPORT_OFF(2065060099852L),
        CRASH_REPORT_ON(2065060109444L),
        CRASH_REPORT_OFF(2065060109868L),
        LICENSE_AGREEMENT_SELECT(2065060123041L),
        PRIVACY_POLICY_SELECT(2065060123424L),
        /**
         * Upper-case and lower-case constants are mixed here. Java names are case-sensitive, so
         * callers must write them exactly as declared, e.g. SETTINGS_PRIVACY.spotlight_search_off.
         */
        spotlight_search_off(2083033308129L),
        spotlight_search_on(2083033308131L),
        text_copy_off(2083033308133L),
        text_copy_on(2083033308135L),
        ZIA_LENS_OFF(2083033308137L),
        ZIA_LENS_ON(2083033308139L),
        /**
         * Declaration order sets ordinal() and the order of values(), not the id. Reordering
         * constants leaves every reported number the same. New constants go before this semicolon,
         * separated by commas.
         */
        CONTINUE(2110479055125L);

        /**
         * The field is final and assigned once in the constructor, so a constant's id cannot
         * change at run time. Reading the field directly and calling getValue give the same
         * number.
         */
        public final long eventId;

        /**
         * The parameter is a boxed Long that is unboxed into the primitive field. Each constant's
         * long literal is boxed to make the call and unboxed on assignment. Passing null would
         * throw NullPointerException during class initialization, and the whole enum would then
         * fail to load. Every constant must pass a non-null literal.
         */
        SETTINGS_PRIVACY(Long eventId) {
            this.eventId = eventId;
        }

        /**
         * The override ties this enum to ZAEventProtocol. Code that accepts any ZAEventProtocol
         * can read the id without knowing which screen enum the constant belongs to. Every nested
         * enum below repeats this field, constructor and method unchanged.
         */
        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_themes

    /**
     * This enum contains all the action of the settings, settings_themes screen
     *  Actions
     *      1. DEVICE_THEME_ON -
     *      2. theme_red_select - theme_red_select.theme socket
     *      3. theme_night_mode_off - theme_night_mode_off.action socket
     *      4. theme_blue_select - theme_blue_select.theme_select socket
     *      5. theme_night_mode_on - theme_night_mode_on.action socket
     *      6. theme_orange_select - theme_orange_select.theme socket
     *      7. theme_green_select - theme_green_select.theme socket
     *      8. theme_purple_selet - theme_purple_select.theme socket
     *      9. DEVICE_THEME_OFF - DEVICE_THEME_OFF.action socket
     *      10. CHANGE_APP_ICON_OFF -
     *      11. CHANGE_APP_ICON_ON -
     *      12. SYSTEM_PREFERENCE_OFF -
     *      13. SYSTEM_PREFERENCE_ON -
     *      14. APP_ICON_CHANGED -
     */
    public enum SETTINGS_THEMES implements ZAEventProtocol {
        /**
         * Declaration order does not follow the list above. THEME_BLUE_SELECT has ordinal 0
         * although it is listed fourth. Only ordinal() and values() depend on this order; the ids
         * do not.
         */
        THEME_BLUE_SELECT(2065059355974L),
        THEME_NIGHT_MODE_ON(2065059362406L),
        THEME_NIGHT_MODE_OFF(2065059362810L),
        THEME_RED_SELECT(2069211151022L),
        THEME_GREEN_SELECT(2069211151682L),
        THEME_ORANGE_SELECT(2069211172656L),
        THEME_PURPLE_SELECT(2069211194508L),
        DEVICE_THEME_ON(2071900802337L),
        DEVICE_THEME_OFF(2071900850745L),
        SYSTEM_PREFERENCE_ON(2072250106702L),
        SYSTEM_PREFERENCE_OFF(2072250288108L),
        CHANGE_APP_ICON_ON(2072250324190L),
        CHANGE_APP_ICON_OFF(2072250340152L),
        APP_ICON_CHANGED(2072257514813L),
        /**
         * settings_themes differs from the enum name SETTINGS_THEMES only in case, so it is a
         * separate identifier and compiles without clash.
         */
        settings_themes(2083033308157L);

        public final long eventId;

        SETTINGS_THEMES(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_GDRIVE

    /**
     * This enum contains all the action of the settings, gdrive setting screen
     *  Actions
     *      1. GDRIVE_BACKUP_WIFI_ON - gdrive_backup_wifi_on.action socket
     *      2. GDRIVE_BACKUP_OFF - gdrive_backup_off.action socket
     *      3. GDRIVE_BACKUP_ON - gdrive_backup_on.action socket
     *      4. GDRIVE_BACKUP_NOW - gdrive_backup_now.action socket
     *      5. SETTINGS_GDRIVE_SELECTED - settings_gdrive_selected.action socket
     *      6. GDRIVE_BACKUP_WIFI_OFF - gdrive_backup_wifi_off.action socket
     */
    public enum SETTINGS_GDRIVE implements ZAEventProtocol {
        GDRIVE_BACKUP_ON(2065058768734L),
        GDRIVE_BACKUP_OFF(2065058785453L),
        GDRIVE_BACKUP_WIFI_ON(2065058798115L),
        GDRIVE_BACKUP_WIFI_OFF(2065058798861L),
        GDRIVE_BACKUP_NOW(2065058812721L),
        SETTINGS_GDRIVE_SELECTED(2065059488753L);

        public final long eventId;

        SETTINGS_GDRIVE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_OCR_TRANSLATE

    /**
     * This enum contains all the action of the text_ocr_translate screen
     *  Actions
     *      1. TRANSLATE - text_ocr_translate.action socket
     *      2. text_ocr_close
     *      3. show_original
     *      4. translation_language_select
     *      5. TRANSLATION_CANCEL
     */
    public enum TEXT_OCR_TRANSLATE implements ZAEventProtocol {
        /**
         * TRANSLATE also exists in SMART_TRANSLATE with a different id.
         */
        TRANSLATE(2065068714018L),
        /**
         * text_ocr_close also appears in TEXT_OCR_EDIT under another id. The enum type chooses
         * which number is reported.
         */
        show_original(2083033308233L),
        text_ocr_close(2083033308235L),
        translation_language_select(2083033308237L),
        TRANSLATION_CANCEL(2095319712585L);

        public final long eventId;

        TEXT_OCR_TRANSLATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_TRANSLATION

    /**
     * This enum contains all the action of the settings, translation screen
     * Actions
     *      1. SETTINGS_TRANSLATION - translation_select.action socket
     *      2. TRANSLATION_LANGUAGE_SELECT - translation_language_select.action socket
     */
    public enum SETTINGS_TRANSLATION implements ZAEventProtocol {
        SETTINGS_TRANSLATION(2065060489219L),
        /**
         * This upper-case constant and TEXT_OCR_TRANSLATE.translation_language_select differ only
         * in case and enclosing type, yet carry different ids.
         */
        TRANSLATION_LANGUAGE_SELECT(2065060495330L);

        public final long eventId;

        SETTINGS_TRANSLATION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TAGS_SUGGESTED

    /**
     * This enum contains all the action of the tags_suggested screen
     * Actions
     *      1. SELECT - tags_suggested.action socket
     */
    public enum TAGS_SUGGESTED implements ZAEventProtocol {
        /**
         * This enum has a single constant. SELECT is reused in TAGS_EXISTING and EDIT_FILTER, and
         * TAGS_ADD.tags_suggested is another separate id.
         */
        SELECT(2065068753582L);

        public final long eventId;

        TAGS_SUGGESTED(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CLOUD_SERVICE_FOLDER

    /**
     * This enum contains all the action of the cloud_service_folder screen
     * Actions
     *      1. FOLDER_SELECT - folder_select.action socket
     */
    public enum CLOUD_SERVICE_FOLDER implements ZAEventProtocol {
        /**
         * FOLDER_SELECT here and CLOUD_AUTO_UPLOAD.folder_select are two constants with two ids.
         */
        FOLDER_SELECT(2065059103225L);

        public final long eventId;

        CLOUD_SERVICE_FOLDER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CLOUD_SERVICE_FILE_FORMAT

    /**
     * This enum contains all the action of the cloud_service_file_format screen
     * Actions
     *      1. FILE_FORMAT_JPG - file_format_jpg.action_select socket
     *      2. FILE_FORMAT_PDF - file_format_pdf.action_select socket
     */
    public enum CLOUD_SERVICE_FILE_FORMAT implements ZAEventProtocol {
        /**
         * Upper-case forms of the format choices. CLOUD_AUTO_UPLOAD declares lower-case
         * file_format_pdf and file_format_jpg with other ids.
         */
        FILE_FORMAT_PDF(2065059108367L),
        FILE_FORMAT_JPG(2065059115165L);

        public final long eventId;

        CLOUD_SERVICE_FILE_FORMAT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_ABOUT

    /**
     * This enum contains all the action of the settings, about screen
     * Actions
     *      1. SETTINGS_ABOUT - settings_about.action socket
     *      2. THIRD_PARTY_SELECT - third_party_select.action socket
     */
    public enum SETTINGS_ABOUT implements ZAEventProtocol {
        SETTINGS_ABOUT(2065059880594L),
        THIRD_PARTY_SELECT(2065059888567L);

        public final long eventId;

        SETTINGS_ABOUT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_CAMERA

    /**
     * This enum contains all the action of the settings, camera screen
     *  Actions
     *      1. OPEN_WITH_CAMERA_ON - open_with_camera_on.action socket
     *      2. OPEN_WITH_CAMERA_OFF - open_with_camera_off.action socket
     *      3. SAVE_TO_PHOTOS_ON - save_to_photos_on.action socket
     *      4. SAVE_TO_PHOTOS_OFF - save_to_photos_off.action socket
     *      5. CROP_AFTER_SCAN - crop_after_scan.action socket
     *
     */
    public enum SETTINGS_CAMERA implements ZAEventProtocol {
        /**
         * OPEN_WITH_CAMERA_ON and SETTINGS_OCR.open_with_camera_on are distinct constants with
         * distinct ids. Only this enum pairs it with an OFF state.
         */
        OPEN_WITH_CAMERA_ON(2065058466058L),
        OPEN_WITH_CAMERA_OFF(2065058528269L),
        SAVE_TO_PHOTOS_ON(2065058587230L),
        SAVE_TO_PHOTOS_OFF(2065058706142L),
        /**
         * A lower-case constant inside an upper-case enum. SETTINGS_CAMERA.settings_camera is
         * legal because Java treats the two names as different.
         */
        settings_camera(2083033308093L),
        CROP_AFTER_SCAN(2091580207467L);


        public final long eventId;

        SETTINGS_CAMERA(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_CAPTURE

    /**
     * This enum contains all the action of the camera_capture screen
     *  Actions
     *      1. CAPTURE_AUTO - capture_auto.action socket
     *      2. CAPTURE_MANUAL - capture_manual.action socket
     *      3. AUTO_CAPTURE_ENABLED - AUTO_CAPTURE_ENABLED.action socket
     *      4. AUTO_CAPTURE_DISABLED - AUTO_CAPTURE_DISABLED.action socket
     *      5. AUTO_CAPTURE_DISABLED_AUTOMATICALLY - AUTO_CAPTURE_DISABLED_AUTOMATICALLY.action socket
     */
    public enum CAMERA_CAPTURE implements ZAEventProtocol {
        CAPTURE_AUTO(2065061638739L),
        CAPTURE_MANUAL(2065061648266L),
        AUTO_CAPTURE_ENABLED(2069219890215L),
        AUTO_CAPTURE_DISABLED(2069219927532L),
        AUTO_CAPTURE_DISABLED_AUTOMATICALLY(2069219990550L),
        pan_gesture_open_camera_page(2082986254803L),
        pan_gesture_open_document_list_page(2082986254805L),
        pan_gesture_open_folder_list_page(2082986254807L);

        public final long eventId;

        CAMERA_CAPTURE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CLOUD_AUTO_UPLOAD

    /**
     * This enum contains all the action of the cloud_auto_upload screen
     *  Actions
     *      1. CLOUD_SERVICE_SELECT - cloud_service_select.action socket
     *      2. AUTO_UPLOAD_ON - auto_upload_on.action socket
     *      3. AUTO_UPLOAD_OFF - CLOUD_AUTO_UPLOAD.action socket
     *      4. auto_upload_wifi_off - auto_upload_wifi_off.action socket
     *      5. auto_upload_wifi_on - auto_upload_wifi_on.action socket
     *      6. file_format_jpg - file_format_jpg.action socket
     *      7. file_format_pdf - file_format_pdf.action socket
     *      8. folder_select - folder_select.action socket'
     */
    public enum CLOUD_AUTO_UPLOAD implements ZAEventProtocol {
        /**
         * auto_upload_wifi_on and auto_upload_wifi_off here differ from
         * AUTO_UPLOAD_WIFI.AUTO_UPLOAD_WIFI_ON and AUTO_UPLOAD_WIFI_OFF. file_format_jpg,
         * file_format_pdf and folder_select likewise differ from their upper-case forms in the
         * CLOUD_SERVICE_* enums.
         */
        CLOUD_SERVICE_SELECT(2065059035160L),
        AUTO_UPLOAD_ON(2065059035574L),
        AUTO_UPLOAD_OFF(2065059043090L),
        auto_upload_wifi_off(2082986254839L),
        auto_upload_wifi_on(2082986254841L),
        file_format_jpg(2082986254843L),
        file_format_pdf(2082986254845L),
        folder_select(2082986254847L);

        public final long eventId;

        CLOUD_AUTO_UPLOAD(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_GALLERY

    /**
     * This enum contains all the action of the camera gallery screen
     *  Actions
     *      1. GALLERY_SELECT - gallery_select.action socket
     */
    public enum CAMERA_GALLERY implements ZAEventProtocol {
        GALLERY_SELECT(2065061446811L),
        gallery_image_insert(2082986254813L),
        open_gallery_action(2082986254815L);

        public final long eventId;

        CAMERA_GALLERY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_PROCEED

    /**
     * This enum contains all the action of the camera_proceed screen
     *  Actions
     *      1. NEXT_ACTION - next_action.action socket
     *      2. CAMERA_CLOSE - camera_close.action socket
     */
    public enum CAMERA_PROCEED implements ZAEventProtocol {
        NEXT_ACTION(2065061656938L),
        CAMERA_CLOSE(2069216321068L);

        public final long eventId;

        CAMERA_PROCEED(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_DELETE

    /**
     * This enum contains all the action of the camera_delete screen
     *  Actions
     *      1. DELETE_ACTION_PROCEED - delete_action_proceed.action socket
     *      2. DELETE_ACTION_CANCEL - delete_action_cancel.action socket
     *      5. DELETE_ACTION_LONGPRESS - delete_action_longpress.action socket
     */
    public enum CAMERA_DELETE implements ZAEventProtocol {
        /**
         * DELETE_ACTION_PROCEED and DELETE_ACTION_CANCEL also appear in DOCUMENT_PREVIEW_DELETE,
         * FOLDER_DELETE and DOCUMENT_PAGE_DELETE, and in lower case in edit_delete. Each has its
         * own id: five proceed ids and five cancel ids. The enclosing type, not the constant name,
         * decides which number is sent.
         */
        DELETE_ACTION_PROCEED(2065061558371L),
        DELETE_ACTION_CANCEL(2065061558999L),
        DELETE_ACTION_LONGPRESS(2065061582630L),
        close_action(2082986254809L),
        delete_action(2082986254811L);

        public final long eventId;

        CAMERA_DELETE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APP_OPEN_TIME

    /**
     * This enum contains all the action of the app open time
     *  Actions
     *      1.TIME_MISMATCH - time_mismatch.action socket
     */
    public enum APP_OPEN_TIME implements ZAEventProtocol {
        TIME_MISMATCH(2065124978424L);

        public final long eventId;

        APP_OPEN_TIME(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_FLASH

    /**
     * This enum contains all the action of the camera flash screen
     *  Actions
     *      1. FLASH_ON - flash_on.action socket
     *      2. FLASH_OFF - flash_off.action socket
     */
    public enum CAMERA_FLASH implements ZAEventProtocol {
        FLASH_ON(2065061481739L),
        FLASH_OFF(2065061497225L);

        public final long eventId;

        CAMERA_FLASH(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region AUTO_UPLOAD_WIFI

    /**
     * This enum contains all the action of the auto_upload_wifi screen
     *  Actions
     *      1. AUTO_UPLOAD_WIFI_ON - auto_upload_wifi_on.action socket
     *      2. AUTO_UPLOAD_WIFI_OFF - auto_upload_wifi_off.action socket
     */
    public enum AUTO_UPLOAD_WIFI implements ZAEventProtocol {
        /**
         * These two ids are separate from the lower-case auto_upload_wifi_on and
         * auto_upload_wifi_off in CLOUD_AUTO_UPLOAD.
         */
        AUTO_UPLOAD_WIFI_ON(2065059077519L),
        AUTO_UPLOAD_WIFI_OFF(2065059077917L);

        public final long eventId;

        AUTO_UPLOAD_WIFI(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_CAMERA

    /**
     * This enum contains all the action of the documents camera screen
     *  Actions
     *      1. CAMERA_OPEN - camera_open.action socket
     */
    public enum DOCUMENTS_CAMERA implements ZAEventProtocol {
        CAMERA_OPEN(2065061775611L);

        public final long eventId;

        DOCUMENTS_CAMERA(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region COMPLETED_REMINDER_DOCUMENTS

    /**
     * This enum contains all the action of the completed_reminder_documents screen
     *  Actions
     *      1. LONG_PRESS_SELECT - long_press_select.action socket
     *      2. DOCUMENT_SELECT_ACTION - document_select_action.action socket
     */
    public enum COMPLETED_REMINDER_DOCUMENTS implements ZAEventProtocol {
        /**
         * LONG_PRESS_SELECT and DOCUMENT_SELECT_ACTION also exist in PENDING_REMINDER_DOCUMENTS,
         * SIGNED_DOCUMENTS, DOCUMENTS_GRID and DOCUMENTS_LIST. That makes five pairs of distinct
         * ids under the same two names. Qualify them with the enum type so a static import cannot
         * pick the wrong one.
         */
        LONG_PRESS_SELECT(2069316388030L),
        DOCUMENT_SELECT_ACTION(2069316408145L);

        public final long eventId;

        COMPLETED_REMINDER_DOCUMENTS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region PENDING_REMINDER_DOCUMENTS

    /**
     * This enum contains all the action of the pending_remainder_documents screen
     *  Actions
     *      1. LONG_PRESS_SELECT - long_press_select.action socket
     *      2. DOCUMENT_SELECT_ACTION - document_select_action.action socket
     */
    public enum PENDING_REMINDER_DOCUMENTS implements ZAEventProtocol {
        LONG_PRESS_SELECT(2069316350084L),
        DOCUMENT_SELECT_ACTION(2069316350908L);

        public final long eventId;

        PENDING_REMINDER_DOCUMENTS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SIGNED_DOCUMENTS

    /**
     * This enum contains all the action of the signed_documents screen
     *  Actions
     *      1. LONG_PRESS_SELECT - long_press_select.action socket
     *      2. DOCUMENT_SELECT_ACTION - document_select_action.action socket
     */
    public enum SIGNED_DOCUMENTS implements ZAEventProtocol {
        LONG_PRESS_SELECT(2069316281497L),
        DOCUMENT_SELECT_ACTION(2069316298521L);

        public final long eventId;

        SIGNED_DOCUMENTS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SUBSCRIPTION_DISPLAY

    /**
     * This enum contains all the action of the subscription_display screen
     *  Actions
     *      1. FREE_PLAN - free_plan.action socket
     *      2. ONE_TIME_PLAN - one_time_plan.action socket
     *      3. SUBSCRIPTION_PLAN - subscription_plan.action socket
     */
    public enum SUBSCRIPTION_DISPLAY implements ZAEventProtocol {
        /**
         * subscription_basic, subscription_premium and subscription_standard have upper-case twins
         * in ADD_STORE_PAYMENT with different ids. Both sets exist, and the enum type decides
         * which is reported.
         */
        FREE_PLAN(2069317627741L),
        ONE_TIME_PLAN(2069317647619L),
        SUBSCRIPTION_PLAN(2069317714080L),
        subscription_basic(2083033308193L),
        subscription_premium(2083033308195L),
        subscription_standard(2083033308197L);

        public final long eventId;

        SUBSCRIPTION_DISPLAY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SUBSCRIPTION_PURCHASE

    /**
     * This enum contains all the action of the subscription purchase screen
     *  Actions
     *      1. SUBSCRIPTION_RESTORE - subscription_restore.action socket
     *      2. PREMIUM_MONTHLY_SELECT - premium_monthly_select.action socket
     *      3. PREMIUM_YEARLY_SELECT - premium_yearly_select.action socket
     *      4. BASIC_PURCHASE_SELECT - basic_purchase_select.action socket
     *      5. PLAN_PURCHASED - plan_purchased.action socket
     */
    public enum SUBSCRIPTION_PURCHASE implements ZAEventProtocol {
        /**
         * The six lower-case constants cover two periods by three plans: monthly and yearly times
         * basic, premium and standard, so 2 × 3 = 6. Adding a plan means one new constant per
         * period, each with its own id.
         */
        SUBSCRIPTION_RESTORE(2069317206021L),
        PREMIUM_MONTHLY_SELECT(2069317253854L),
        PREMIUM_YEARLY_SELECT(2069317288118L),
        BASIC_PURCHASE_SELECT(2069317305841L),
        PLAN_PURCHASED(2071906625528L),
        subscription_monthly_basic(2083033308199L),
        subscription_monthly_premium(2083033308201L),
        subscription_monthly_standard(2083033308203L),
        subscription_yearly_basic(2083033308205L),
        subscription_yearly_premium(2083033308207L),
        subscription_yearly_standard(2083033308209L);

        public final long eventId;

        SUBSCRIPTION_PURCHASE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTING_UPGRADE

    /**
     * This enum contains all the action of the settings upgrade screen
     *  Actions
     *      1. SETTING_UPGRADE -
     *      2. SETTINGS_PLAN_SELECT - settings_plan_select.action socket
     */
    public enum SETTING_UPGRADE implements ZAEventProtocol {
        /**
         * The constant shares the enum's name. subscription.setting_upgrade, in lower case,
         * reports a different id.
         */
        SETTING_UPGRADE(2069211951612L),
        SETTINGS_PLAN_SELECT(2069212120012L);

        public final long eventId;

        SETTING_UPGRADE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region RATING_POP_OVER

    /**
     * This enum contains all the action of the rating popup screen
     *  Actions
     *      1. RATING_APP_STORE - rating_app_store.action socket
     *      2. RATING_CANCEL - rating_cancel.action socket
     *      3. RATING_FEEDBACK - rating_feedback.action socket
     */
    public enum RATING_POP_OVER implements ZAEventProtocol {
        RATING_APP_STORE(2072257458713L),
        RATING_CANCEL(2072257471434L),
        RATING_FEEDBACK(2072257486764L),
        RATING_SHOWING_POPUP(2088116396095L);

        public final long eventId;

        RATING_POP_OVER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region RECENT_GALLERY_CATEGORY

    /**
     * This enum contains the action of recent gallery category
     *  Actions
     *      1. GALLERY_CATEGORY_SELECT_ACTION - gallery_category_select.action socket
     *      2. LOAD_GALLERY - load_gallery.action socket
     */

    public enum RECENT_GALLERY_CATEGORY implements ZAEventProtocol {
        /**
         * GALLERY_CATEGORY_SELECT_ACTION and LOAD_GALLERY are declared with the same names in
         * RECEIPT_GALLERY_CATEGORY, OTHER_GALLERY_CATEGORY and DOCUMENT_GALLERY_CATEGORY. Four
         * enums times two names gives eight separate ids.
         */
        GALLERY_CATEGORY_SELECT_ACTION(2083033308065L),
        LOAD_GALLERY(2083033308067L);

        public final long eventId;

        RECENT_GALLERY_CATEGORY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region OCR_PAID

    /**
     * This enum contains the action of OCR paid version
     *  Actions
     *      1. OCR_PAID_POPUP_CANCEL
     *      2. OCR_PAID_POPUP_TRANSLATE
     *      3. OCR_PAID_POPUP_UPGRADE_OK
     *      4. OCR_PAID_POPUP_UPGRADE_CANCEL
     */

    public enum OCR_PAID implements ZAEventProtocol {
        OCR_PAID_POPUP_CANCEL(2086157728149L),
        OCR_PAID_POPUP_TRANSLATE(2086157728169L),
        OCR_PAID_POPUP_UPGRADE_OK(2086157728189L),
        OCR_PAID_POPUP_UPGRADE_CANCEL(2086157728219L);

        public final long eventId;

        OCR_PAID(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region RECEIPT_GALLERY_CATEGORY

    /**
     * This enum contains the action of receipt gallery category
     *  Actions
     *      1. GALLERY_CATEGORY_SELECT_ACTION - gallery_category_select.action socket
     *      2. LOAD_GALLERY - load_gallery.action socket
     */

    public enum RECEIPT_GALLERY_CATEGORY implements ZAEventProtocol {
        GALLERY_CATEGORY_SELECT_ACTION(2083033308059L),
        LOAD_GALLERY(2083033308061L);

        public final long eventId;

        RECEIPT_GALLERY_CATEGORY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region OTHER_GALLERY_CATEGORY

    /**
     * This enum contains the action of other gallery category
     *  Actions
     *      1. GALLERY_CATEGORY_SELECT_ACTION - gallery_category_select.action socket
     *      2. LOAD_GALLERY - load_gallery.action socket
     */

    public enum OTHER_GALLERY_CATEGORY implements ZAEventProtocol {
        GALLERY_CATEGORY_SELECT_ACTION(2083033308035L),
        LOAD_GALLERY(2083033308037L);

        public final long eventId;

        OTHER_GALLERY_CATEGORY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ONBOARD_OCR_AND_TRANSLATE

    /**
     * This enum contains the action of onboard ocr and translate screen
     *  Actions
     *      1. START_SCANNING - start_scanning.action socket
     *
     */

    public enum ONBOARD_OCR_AND_TRANSLATE implements ZAEventProtocol {
        /**
         * START_SCANNING also appears in ONBOARD_ICLOUD. Lower-case start_scanning appears in
         * onboard_translate, screen_onboarding, onboard_sign, onboard_welcome and onboard_ocr.
         * That is seven enums with seven separate ids for one action name.
         */
        START_SCANNING(2079067513645L);

        public final long eventId;

        ONBOARD_OCR_AND_TRANSLATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CONTINUITY_CAMERA

    /**
     * This enum contains the action of continuity camera screen
     *  Actions
     *      1. CONTINUITY_CAMERA - continuity_camera.action socket
     *      2. CONTINUITY_IMPORT_FROM_IPHONE - continuity_import_from_iphone.action socket
     *      3. CONTINUITY_GALLERY - continuity_gallery.action socket
     *      4. CONTINUITY_FINDER - continuity_finder.action socket
     *      5. CONTINUITY_CANCEL - continuity_cancel.action socket
     */

    public enum CONTINUITY_CAMERA implements ZAEventProtocol {
        CONTINUITY_CAMERA(2079067513427L),
        CONTINUITY_IMPORT_FROM_IPHONE(2079067513435L),
        CONTINUITY_GALLERY(2079067513457L),
        CONTINUITY_FINDER(2079067513469L),
        CONTINUITY_CANCEL(2079067513477L);

        public final long eventId;

        CONTINUITY_CAMERA(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ONBOARD_ICLOUD

    /**
     * This enum contains the action of icloud onboard screen
     *  Actions
     *      1. START_SCANNING - start_scanning.action socket
     *
     */

    public enum ONBOARD_ICLOUD implements ZAEventProtocol {
        START_SCANNING(2079067513607L);

        public final long eventId;

        ONBOARD_ICLOUD(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAMERA_MODE

    /**
     * This enum contains all the actions of camera mode screen
     *  Actions
     *      1. HANDWRITING_MODE - handwriting_mode.mode_select socket
     *      2. DOCUMENT_MODE - document_mode.mode_select socket
     *      3. TABLE_MODE - table_mode.mode_select socket
     */
    public enum CAMERA_MODE implements ZAEventProtocol {
        /**
         * These three modes line up with document_preview_save, which has separate HANDWRITING and
         * TABLE save constants, and with the TABLE_DOCUMENT and HANDWRITING_DOCUMENT enums. Each
         * of those carries its own ids.
         */
        DOCUMENT_MODE(2103008628527L),
        TABLE_MODE(2103008628529L),
        HANDWRITING_MODE(2103008687383L);

        public final long eventId;

        CAMERA_MODE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CAM_SCANNER_IMPORT

    /**
     * This enum contains all the actions of cam scanner import screen
     *  Actions
     *      1. CAM_SCANNER_ACTION_ADD
     *
     */
    public enum CAM_SCANNER_IMPORT implements ZAEventProtocol {
        CAM_SCANNER_ACTION_ADD(2085963908091L);

        public final long eventId;

        CAM_SCANNER_IMPORT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region IMAGE_PROMOTION_PURCHASE

    /**
     * This enum contains all the actions of Image promotion purchase screen
     *  Actions
     *      1. IMAGE_BANNER_ACTION_FEEDBACK -
     *
     */
    public enum IMAGE_PROMOTION_PURCHASE implements ZAEventProtocol {
        /**
         * Three constants, each with its own id.
         */
        IMAGE_BANNER_ACTION_PURCHASE_VIEW(2085961713999L),
        IMAGE_BANNER_ACTION_FEEDBACK(2085963908019L),
        IMAGE_BANNER_VIEW(2085963908297L);

        public final long eventId;

        IMAGE_PROMOTION_PURCHASE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_TRANSLATE_READER

    /**
     * This enum contains all the action of the text_translate_reader screen
     *  Actions
     *      1. PAUSE_ACTION - pause_action.action socket
     *      2. PLAY_ACTION - play_action.action socket
     *      3. DONE_ACTION - done_action.action socket
     */
    public enum TEXT_TRANSLATE_READER implements ZAEventProtocol {
        /**
         * This enum repeats three names from TEXT_OCR_READER, each with its own id here.
         */
        PAUSE_ACTION(2069329652589L),
        PLAY_ACTION(2069329673284L),
        DONE_ACTION(2069329698196L);

        public final long eventId;

        TEXT_TRANSLATE_READER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_TRANSLATE_SHARE

    /**
     * This enum contains all the action of the text_translate_share screen
     *  Actions
     *      1. SHARE_GDRIVE - share_gdrive.action socket
     *      2. SHARE_NOTEBOOK - share_notebook.action socket
     *      3. SHARE_EXPENSE - share_expense.action socket
     *      4. SHARE_ONEDRIVE - share_onedrive.action socket
     *      5. SHARE_WORKDRIVE - share_workdrive.action socket
     *      6. SHARE_ACTION - share_action.action socket
     *      7. SHARE_OTHER_APPS - share_other_apps.action socket
     *      8. SHARE_DROPBOX - share_dropbox.action socket
     */
    public enum TEXT_TRANSLATE_SHARE implements ZAEventProtocol {
        /**
         * The same share target names appear in TEXT_OCR_SHARE, DOCUMENT_PREVIEW_SHARE,
         * MULTIPLE_DOC_SHARE and ZIP_SHARE, each with its own ids. SHARE_WORKDRIVE_COLLECTIONS and
         * SHARE_CRM exist in the first four of these but not in ZIP_SHARE. This enum has no
         * SAVE_TO_GALLERY.
         */
        SHARE_GDRIVE(2069329431959L),
        SHARE_NOTEBOOK(2069329449925L),
        SHARE_EXPENSE(2069329488189L),
        SHARE_ONEDRIVE(2069329509178L),
        SHARE_WORKDRIVE(2069329530685L),
        SHARE_ACTION(2069329564261L),
        SHARE_OTHER_APPS(2069329580363L),
        SHARE_DROPBOX(2069329597431L),
        SHARE_WORKDRIVE_COLLECTIONS(2140882469011L),
        SHARE_CRM(2140882469019L);



        public final long eventId;

        TEXT_TRANSLATE_SHARE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_OCR_EDIT

    /**
     * This enum contains all the action of the text_ocr_edit screen
     *  Actions
     *      1. EDIT_ACTION - edit_action.action socket
     *      2. text_ocr_close
     *      3. text_ocr_edit
     *      4. text_ocr_save
     */
    public enum TEXT_OCR_EDIT implements ZAEventProtocol {
        /**
         * text_ocr_close here and in TEXT_OCR_TRANSLATE carry different ids. EDIT_ACTION and
         * text_ocr_edit are also two distinct events.
         */
        EDIT_ACTION(2065065068453L),
        text_ocr_close(2083033308223L),
        text_ocr_edit(2083033308225L),
        text_ocr_save(2083033308227L);

        public final long eventId;

        TEXT_OCR_EDIT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_OCR_READER

    /**
     * This enum contains all the action of the text_ocr_reader screen
     *  Actions
     *      1. READ_ACTION - read_action.action socket
     *      2. REPEAT - repeat.action socket
     *      3. VOICE_SELECT - voice_select.action socket
     *      4. PLAY_ACTION - play_action.action socket
     *      5. PAUSE_ACTION - pause_action.action socket
     *      6. READ_SPEED - read_speed.action socket
     *      7. DONE_ACTION - done_action.action socket
     */
    public enum TEXT_OCR_READER implements ZAEventProtocol {
        /**
         * PLAY_ACTION, PAUSE_ACTION and DONE_ACTION also appear in TEXT_TRANSLATE_READER with
         * other ids.
         */
        READ_ACTION(2065065076488L),
        REPEAT(2065065086045L),
        VOICE_SELECT(2065065086573L),
        PLAY_ACTION(2065065096171L),
        PAUSE_ACTION(2065065096897L),
        READ_SPEED(2065065103593L),
        DONE_ACTION(2065065112063L),
        text_ocr_translate(2083033308229L);

        public final long eventId;

        TEXT_OCR_READER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_OCR_CLOSE

    /**
     * This enum contains all the action of the text_ocr_close screen
     *  Actions
     *      1. CLOSE_ACTION - close_action.action socket
     */
    public enum TEXT_OCR_CLOSE implements ZAEventProtocol {
        /**
         * CLOSE_ACTION also appears in PANDEMIC_BANNER with another id.
         */
        CLOSE_ACTION(2065068738766L);

        public final long eventId;

        TEXT_OCR_CLOSE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TEXT_OCR_SHARE

    /**
     * This enum contains all the action of the text_ocr_share screen
     * Actions
     *      1. SHARE_ACTION - share_action.action socket
     *      2. SHARE_WORKDRIVE - share_workdrive.action socket
     *      3. SHARE_NOTEBOOK - share_notebook.action socket
     *      4. SHARE_GDRIVE - share_gdrive.action socket
     *      5. SHARE_DROPBOX - share_dropbox.action socket
     *      6. SHARE_ONEDRIVE - share_onedrive.action socket
     *      7. SHARE_OTHER_APPS - share_other_apps.action socket
     *   */
    public enum TEXT_OCR_SHARE implements ZAEventProtocol {
        /**
         * text_ocr_share is lower-case in an upper-case enum. Unlike TEXT_TRANSLATE_SHARE, this
         * enum has no SHARE_ACTION counterpart under that name; it is a separate event.
         */
        SHARE_ACTION(2065068577298L),
        SHARE_WORKDRIVE(2065068585812L),
        SHARE_NOTEBOOK(2065068592350L),
        SHARE_GDRIVE(2065068592990L),
        SHARE_DROPBOX(2065068598782L),
        SHARE_ONEDRIVE(2065068607486L),
        SHARE_OTHER_APPS(2065068615344L),
        SHARE_EXPENSE(2069230374141L),
        text_ocr_share(2083033308231L),
        SHARE_WORKDRIVE_COLLECTIONS(2140882491155L),
        SHARE_CRM(2140882491307L);

        public final long eventId;

        TEXT_OCR_SHARE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_GRID

    /**
     * This enum contains all the action of the documents grid screen
     *  Actions
     *      1. FOLDER_SELECT_ACTION - folder_select_action.action socket
     *      2. DOCUMENT_SELECT_ACTION - document_select_action.action socket
     *      3. LONG_PRESS_SELECT - long_press_select.action socket
     *      4. DRAG_AND_DROP - drag_and_drop.action socket
     *  Actions
     *      1. YOU CAN FUTURE FILTERS ACTIONS TO EVENT MAPPING FROM APPLICATION LIVE TAB
     *          1. delete_tag_action
     *          2. hide_all_filters_list_from_sidemenu
     *          3. pan_gesture_close_sidemenu
     *          4. pan_gesture_open_sidemenu
     *          5. show_all_filters_list_from_sidemenu
     *          6. tap_action_close_sidemenu
     *          7. tap_action_open_sidemenu
     */
    public enum DOCUMENTS_GRID implements ZAEventProtocol {
        /**
         * The seven lower-case side-menu constants here are a superset of the five in
         * DOCUMENTS_LIST. delete_tag_action and tap_action_open_sidemenu exist only in this enum.
         * The shared names carry different ids in the two enums.
         */
        FOLDER_SELECT_ACTION(2065062719232L),
        DOCUMENT_SELECT_ACTION(2065062719947L),
        LONG_PRESS_SELECT(2065062725458L),
        DRAG_AND_DROP(2065062725952L),
        delete_tag_action(2082986254861L),
        hide_all_filters_list_from_sidemenu(2082986254863L),
        pan_gesture_close_sidemenu(2082986254865L),
        pan_gesture_open_sidemenu(2082986254867L),
        show_all_filters_list_from_sidemenu(2082986254869L),
        tap_action_close_sidemenu(2082986254871L),
        tap_action_open_sidemenu(2082986254873L);

        public final long eventId;

        DOCUMENTS_GRID(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_ITEM_MORE_OPTION

    /**
     * This enum contains all the action of the more screen
     *  Actions
     *      1. MOVE_ACTION - move_action.action socket
     *      2. LOCK_ACTION - lock_action.action socket
     *      3. DELETE_ACTION - delete_action.action socket
     *      4. MERGE_ACTION - SELECTED_MERGE_ACTION
     */
    public enum DOCUMENTS_ITEM_MORE_OPTION implements ZAEventProtocol {
        /**
         * MERGE_ACTION also exists in DOCUMENTS_EDIT with another id.
         * DOCUMENT_MERGE.DOCUMENT_MERGE is a third, separate event.
         */
        MOVE_ACTION(2065062271263L),
        LOCK_ACTION(2065062271888L),
        DELETE_ACTION(2065062276400L),
        MERGE_ACTION(2078368327492L);

        public final long eventId;

        DOCUMENTS_ITEM_MORE_OPTION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region NAVIGATION_TAGS

    /**
     * This enum contains all the action of the tags screen
     *  Actions
     *      1. TAGS_SELECT - tags_select.action socket
     *      2. TAGS_DESELECT - tags_deselect.action socket
     *      3. TAGS_SEARCH - tags_search.action socket
     *      4. TAGS_DONE - tags_done.action
     */
    public enum NAVIGATION_TAGS implements ZAEventProtocol {
        /**
         * TAGS_SELECT also exists in NAVIGATION_VIEW with another id. Here it belongs to the tags
         * screen, not the navigation view.
         */
        TAGS_SELECT(2065068984978L),
        TAGS_DESELECT(2065068990626L),
        TAGS_SEARCH(2065068998266L),
        TAGS_DONE(2065068998773L);

        public final long eventId;

        NAVIGATION_TAGS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region NAVIGATION_TRASH

    /**
     * This enum contains all the action of the trash screen
     *  Actions
     *      1. TRASH_EMPTY - trash_empty.action socket
     *      2. TRASH_ITEM_SELECT - trash_item_select.action socket
     *      3. TRASH_DELETE - trash_delete.action socket
     *      4. TRASH_RECOVER - trash_recover.action socket
     */
    public enum NAVIGATION_TRASH implements ZAEventProtocol {
        /**
         * These four constants differ from the lower-case ones in settings_trash, which adds
         * trash_item_select_all and trash_item_deselect_all.
         */
        TRASH_EMPTY(2065068946995L),
        TRASH_ITEM_SELECT(2065068953669L),
        TRASH_RECOVER(2065068961320L),
        TRASH_DELETE(2065068961832L);

        public final long eventId;

        NAVIGATION_TRASH(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_ADD

    /**
     * This enum contains all the action of the preview add screen
     *  Actions
     *      1. PAGE_ADD - page_select.action socket
     */
    public enum DOCUMENT_PREVIEW_ADD implements ZAEventProtocol {
        PAGE_ADD(2065062977869L);

        public final long eventId;

        DOCUMENT_PREVIEW_ADD(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_LOCK

    /**
     * This enum contains all the action of the preview lock screen
     *  Actions
     *      1. LOCK_ACTION - lock_action.action socket
     *      2. UNLOCK_ACTION - unlock_action.action socket
     */
    public enum DOCUMENT_PREVIEW_LOCK implements ZAEventProtocol {
        /**
         * LOCK_ACTION and UNLOCK_ACTION also exist in FOLDER_MORE and DOCUMENTS_EDIT. Each enum's
         * pair has its own ids.
         */
        LOCK_ACTION(2065064702017L),
        UNLOCK_ACTION(2065064702623L);

        public final long eventId;

        DOCUMENT_PREVIEW_LOCK(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_DELETE

    /**
     * This enum contains all the action of the preview delete screen
     *  Actions
     *      1. DELETE_ACTION_CANCEL - delete_action_cancel.action socket
     *      2. DELETE_ACTION_PROCEED - delete_action_proceed.action socket
     */
    public enum DOCUMENT_PREVIEW_DELETE implements ZAEventProtocol {
        DELETE_ACTION_PROCEED(2065064729029L),
        DELETE_ACTION_CANCEL(2065064729589L);

        public final long eventId;

        DOCUMENT_PREVIEW_DELETE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_GRID

    /**
     * This enum contains all the action in the preview screen grid view
     *  Actions
     *         1. PAGE_SELECT_ACTION - page_select_action.action socket
     *         2. PAGE_LONG_PRESS_SELECT - page_long_press_select.action socket
     *         3. PAGE_SELECT_ALL - page_select_all.action socket
     *         4. PAGE_DESELECT_ALL - page_deselect_all.action socket
     *         5. SELECTED_PAGE_SHARE_ACTION - page_selected_share_action.action socket
     *         6. SELECTED_PAGE_DELETE_ACTION - page_selected_delete_action.action socket
     *         7. SELECTED_PAGE_PRINT_ACTION - page_selected_print_action.action socket
     */
    public enum DOCUMENT_PREVIEW_GRID implements ZAEventProtocol {
        /**
         * Seven grid actions, each with its own id. SELECTED_PAGE_DELETE_ACTION is separate from
         * DOCUMENT_PAGE_DELETE's proceed and cancel ids.
         */
        PAGE_SELECT_ACTION(2075199509427L),
        PAGE_LONG_PRESS_SELECT(2075199532612L),
        PAGE_SELECT_ALL(2075199576169L),
        PAGE_DESELECT_ALL(2075199601856L),
        SELECTED_PAGE_SHARE_ACTION(2075199679430L),
        SELECTED_PAGE_DELETE_ACTION(2075199701343L),
        SELECTED_PAGE_PRINT_ACTION(2075199727087L);

        public final long eventId;

        DOCUMENT_PREVIEW_GRID(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_SHARE

    /**
     * This enum contains all the action of the preview share screen
     *  Actions
     *         1. SHARE_ACTION - share_action.action socket
     *         2. SHARE_GDRIVE - share_gdrive.action socket
     *         3. SHARE_ONEDRIVE - share_onedrive.action socket
     *         4. SHARE_WORKDRIVE - share_workdrive.action socket
     *         5. SHARE_NOTEBOOK - share_notebook.action socket
     *         6. SHARE_OTHER_APPS - share_other_apps.action socket
     *         7. SHARE_DROPBOX - share_dropbox.action socket
     *         8. SHARE_EXPENSE - share_expense.action socket
     *         9. WORKFLOW_TRIGGER - workflow_trigger.action socket
     *         10. SHARE_FORMAT_PDF - share_format_pdf.action socket
     *         11. SHARE_FORMAT_JPG - share_format_jpg.action socket
     *         12. SAVE_TO_GALLERY - save_to_gallery.action socket
     *         13. EMAIL_ACTION - email_action.action socket
     */
    public enum DOCUMENT_PREVIEW_SHARE implements ZAEventProtocol {
        /**
         * This is the largest share enum, with sixteen constants. It is the only one holding
         * SHARE_FORMAT_PDF, SHARE_FORMAT_JPG and SHARE_FORMAT_XLS, so format choices are reported
         * only from this screen's type.
         */
        SHARE_ACTION(2065063061939L),
        SHARE_GDRIVE(2069230390910L),
        SHARE_ONEDRIVE(2069230422933L),
        SHARE_WORKDRIVE(2069230440759L),
        SHARE_NOTEBOOK(2069230462883L),
        SHARE_OTHER_APPS(2069230497135L),
        SHARE_DROPBOX(2069230517479L),
        SHARE_EXPENSE(2069230538855L),
        WORKFLOW_TRIGGER(2069230969619L),
        SHARE_FORMAT_PDF(2069231021971L),
        SHARE_FORMAT_JPG(2069231038896L),
        SAVE_TO_GALLERY(2069232622586L),
        EMAIL_ACTION(2069232694057L),
        SHARE_FORMAT_XLS(2103043915269L),
        SHARE_WORKDRIVE_COLLECTIONS(2140882467233L),
        SHARE_CRM(2140882467583L);


        public final long eventId;

        DOCUMENT_PREVIEW_SHARE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_MORE

    /**
     * This enum contains all the action of the preview more screen
     *  Actions
     *      1. TAGS - tags.action socket
     *      2. LOCK - lock.action socket
     *      3. PRINT-PRINT.action socket
     *      4. DELETE_DOCUMENT- delete_selected_document.action socket
     *      5. TEXT_OCR- text_ocr.action socket
     *      6. EDIT- edit.action socket
     *      7. REORDER- reorder.action socket
     *      8. E_SIGN- esign.action socket
     *      9. REMINDER - reminder.acion socket
     */
    public enum DOCUMENT_PREVIEW_MORE implements ZAEventProtocol {
        /**
         * markup_action and ocr_action sit among upper-case constants. subscription.ocr_action has
         * a different id, and DOCUMENT_PREVIEW_MARKUP.MARKUP_ACTION is separate from
         * markup_action.
         */
        MORE_ACTION(2065063098877L),
        E_SIGN(2065063105551L),
        REMINDER(2065063125075L),
        TEXT_OCR(2065063125550L),
        TAGS(2065063131261L),
        EDIT(2065063131703L),
        PRINT(2065063148057L),
        REORDER(2065063156636L),
        LOCK(2065063163469L),
        DELETE_DOCUMENT(2065063170308L),
        markup_action(2082986254959L),
        ocr_action(2082986254961L),
        PENCIL_KIT_SELECT(2096379837965L);

        public final long eventId;

        DOCUMENT_PREVIEW_MORE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TAGS_DONE
    /**
     * This enum contains all the action of the tags done screen
     *  Actions
     *      1. tags_done
     *
     */
    public enum TAGS_DONE implements ZAEventProtocol {
        /**
         * The type ZAEvents.TAGS_DONE is unrelated to the constant NAVIGATION_TAGS.TAGS_DONE, and
         * the two carry different ids. A bare TAGS_DONE inside NAVIGATION_TAGS resolves to that
         * enum's own constant.
         */
        tags_done(2083033308217L);

        public final long eventId;

        TAGS_DONE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TAGS_ADD
    /**
     * This enum contains all the action of the tags add screen
     *  Actions
     *      1. tags_add
     *      2. tags_existing
     *      3. tags_suggested
     *      4. delete
     *      5. add
     *
     */
    public enum TAGS_ADD implements ZAEventProtocol {
        /**
         * ADD and DELETE are upper-case and the other three are lower-case. DOCUMENT_TAGS.DELETE
         * carries a different id from DELETE here.
         */
        ADD(2065068808736L),
        DELETE(2065068830508L),
        tags_add(2083033308211L),
        tags_existing(2083033308213L),
        tags_suggested(2083033308215L);

        public final long eventId;

        TAGS_ADD(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TAGS_EXISTING
    /**
     * This enum contains all the action of the tags existing screen
     *  Actions
     *      1. SELECT - select.action socket
     *      2. DESELECT - deselect.action socket
     *
     */
    public enum TAGS_EXISTING implements ZAEventProtocol {
        /**
         * SELECT also names constants in TAGS_SUGGESTED and EDIT_FILTER with other ids.
         */
        SELECT(2065068770804L),
        DESELECT(2065068776502L);

        public final long eventId;

        TAGS_EXISTING(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_EDIT

    /**
     * This enum contains all the action of the preview edit screen
     * Actions
     *      1. DOCUMENT_SAVE - save_document.action socket
     */
    public enum DOCUMENT_PREVIEW_EDIT implements ZAEventProtocol {
        DOCUMENT_SAVE(2065062922636L);

        public final long eventId;

        DOCUMENT_PREVIEW_EDIT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_SEARCH

    /**
     * This enum contains all the action of the preview search screen
     * Actions
     *      1. SEARCH_ACTION - search_action.action socket
     */
    public enum DOCUMENT_PREVIEW_SEARCH implements ZAEventProtocol {
        SEARCH_ACTION(2065063074879L);

        public final long eventId;

        DOCUMENT_PREVIEW_SEARCH(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_DETAIL

    /**
     * This enum contains all the action of the preview detail screen
     * Actions
     *      1. ENTER_FULLSCREEN - enter_fullscreen.action socket
     *      2. EXIT_FULLSCREEN - exit_fullscreen.action socket
     *      3. BACK - back.action socket
     *      4. PHOTOS_TAB_SELECTED - photos_tab_selected.action socket
     *      5. OCR_TAB_SELECTED - ocr_tab_selected.action socket
     */
    public enum DOCUMENT_PREVIEW_DETAIL implements ZAEventProtocol {
        ENTER_FULLSCREEN(2065062936689L),
        EXIT_FULLSCREEN(2065062962601L),
        BACK(2065062968725L),
        PHOTOS_TAB_SELECTED(2103008460045L),
        OCR_TAB_SELECTED(2103008460049L);

        public final long eventId;

        DOCUMENT_PREVIEW_DETAIL(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_MARKUP

    /**
     * This enum contains all the action of the  markup screen
     *      Actions
     *      1. MARKUP_ACTION - markup_action.action socket
     */
    public enum DOCUMENT_PREVIEW_MARKUP implements ZAEventProtocol {
        /**
         * tool and tool_bar_pen are lower-case, while TOOL_BAR_BRUSH, TOOL_BAR_ERASER and
         * TOOL_BAR_PENCIL are upper-case. Each name must be written as declared.
         */
        MARKUP_ACTION(2065063042780L),
        tool(2082986254949L),
        TOOL_BAR_BRUSH(2082986254951L),
        TOOL_BAR_ERASER(2082986254953L),
        tool_bar_pen(2082986254955L),
        TOOL_BAR_PENCIL(2082986254957L),
        SHAPE_DETECTED(2140882470879L),
        MANUAL_SHAPE_CREATED(2140882471097L),
        SHAPE_PROPERTY_CHANGED(2140882479591L);

        public final long eventId;

        DOCUMENT_PREVIEW_MARKUP(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_GESTURE_PINCH

    /**
     * This enum contains all the gesture pinch action
     *  Actions
     *      1. DOCUMENT_PREVIEW_GESTURE_PINCH - document_preview_gesture_pinch.action socket
     */
    public enum document_preview_gesture_pinch implements ZAEventProtocol {
        /**
         * The enum and its constant share the name document_preview_gesture_pinch.
         */
        document_preview_gesture_pinch(2082986254947L);

        public final long eventId;

        document_preview_gesture_pinch(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_REorder

    /**
     * This enum contains all the action related to reorder screen
     *  Actions
     *      1. REORDER_ACTION - reorder_action.action socket
     *
     */
    public enum DOCUMENT_PREVIEW_REORDER implements ZAEventProtocol {
        REORDER_ACTION(2065064678198L);

        public final long eventId;

        DOCUMENT_PREVIEW_REORDER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_MERGE

    /**
     * This enum contains all the action related to merge screen
     *  Actions
     *      1. DOCUMENT_MERGE
     *
     */
    public enum DOCUMENT_MERGE implements ZAEventProtocol {
        /**
         * The constant shares the enum's name and is written DOCUMENT_MERGE.DOCUMENT_MERGE from
         * outside.
         */
        DOCUMENT_MERGE(2095319712551L);

        public final long eventId;

        DOCUMENT_MERGE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SINGLE_PAGE_ACTION

    /**
     * This enum contains all the action of the single document screen
     * Actions
     *      1. PAGE_DEMERGE - page_demerge.action socket
     *      2. PAGE_MORE - page_more.action socket
     *      3. DELETE_ACTION - delete_action.action socket
     *      4. PAGE_MARKUP - page_markup.action socket
     */
    public enum SINGLE_PAGE_ACTION implements ZAEventProtocol {
        PAGE_DEMERGE(2095319712481L),
        DELETE_ACTION(2095319712501L),
        PAGE_MORE(2095319712511L),
        PAGE_MARKUP(2095319712519L);

        public final long eventId;

        SINGLE_PAGE_ACTION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APPLY_FILTER

    /**
     * This enum contains all the action of the apply filter screen
     *  Actions
     *      1. SET_FILTER_ON_MULTIPLE_PAGE
     *      2. SET_FILTER_ON_SINGLE_PAGE
     */
    public enum APPLY_FILTER implements ZAEventProtocol {
        /**
         * These report whether a filter was applied to one page or several. The filter itself is
         * reported through EDIT_FILTER.
         */
        SET_FILTER_ON_MULTIPLE_PAGE(2090684661907L),
        SET_FILTER_ON_SINGLE_PAGE(2090684661925L);

        public final long eventId;

        APPLY_FILTER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_TRASH

    /**
     * This enum contains all the action of the settings, trash screen
     *  Actions
     *      1. TRASH_EMPTY - trash_empty.action socket
     *      2. TRASH_ITEM_SELECT - trash_item_select.action socket
     *      3. TRASH_ITEM_SELECT_ALL - trash_item_select_all.action socket
     *      4. TRASH_ITEM_DESELECT_ALL - trash_item_deselect_all.action socket
     *      5. TRASH_RECOVER - trash_recover.action socket
     */
    public enum settings_trash implements ZAEventProtocol {
        /**
         * Six constants, including one that shares the enum's name, written
         * settings_trash.settings_trash from outside.
         */
        settings_trash(2083033308161L),
        trash_empty(2083033308163L),
        trash_item_deselect_all(2083033308165L),
        trash_item_select(2083033308167L),
        trash_item_select_all(2083033308169L),
        trash_recover(2083033308171L);

        public final long eventId;

        settings_trash(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_WORKFLOW

    /**
     * This enum contains all the action of the settings workflow screen
     *  Actions
     *      1. SETTINGS_WORKFLOW - workflow.action socket
     *      2. WORKFLOW_ADD - workflow_add.action socket
     *      3. WORKFLOW_SELECT - workflow_select.action socket
     *      4. WORKFLOW_SAVE - workflow_save.action socket
     *      5. WORKFLOW_CANCEL - workflow_cancel.action socket
     *      6. WORKFLOW_ACTION_ADD - workflow_action_add.action socket
     *      7. WORKFLOW_ACTION_EMAIL_SELECT - workflow_action_email_select.action socket
     *      8. WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT - workflow_action_save_to_* socket
     *      9. WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT - workflow_action_* socket
     *      10. WORKFLOW_ACTION_SERVICE_FOLDER-SELECT
     *      11. WORKFLOW_ACTION_WORKDRIVE_SELECT
     *      12. WORKFLOW_ACTION_NOTEBOOK_SELECT
     *      13. WORKFLOW_ACTION_GOOGLEDRIVE_SELECT
     *      14. WORKFLOW_ACTION_DROPBOX_SELECT
     *      15. WORKFLOW_ACTION_ONEDRIVE_SELECT
     *      16. WORKFLOW_ACTION_PDF_TOGGLE
     *      17. WORKFLOW_ACTION_JPEG_TOGGLE
     *      18. WORKFLOW_ACTION_DELETE
     *      19. WORKFLOW_SAVE
     *      20. WORKFLOW_CANCEL
     *      21. WORKFLOW_EDIT
     *      22. WORKFLOW_DELETE
     *      23. MULTIPLE_WORKFLOW_DELETE
     *      24. WORKFLOW_ACTION_RENAME_DOCUMENT
     */
    public enum SETTINGS_WORKFLOW implements ZAEventProtocol {
        /**
         * There are twenty-six constants. workflow_add declares lower-case counterparts, such as
         * workflow_action_pdf_toggle against WORKFLOW_ACTION_PDF_TOGGLE, with different ids, so
         * case alone selects a different event.
         */
        SETTINGS_WORKFLOW(2065060534625L),
        WORKFLOW_ADD(2065060623225L),
        WORKFLOW_SELECT(2065060635563L),
        WORKFLOW_SAVE(2065060635985L),
        WORKFLOW_CANCEL(2065060664433L),
        WORKFLOW_ACTION_ADD(2065060664974L),
        WORKFLOW_ACTION_EMAIL_SELECT(2065060868884L),
        WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT(2065060911314L),
        WORKFLOW_ACTION_WORKDRIVE_SELECT(2065060961838L),
        WORKFLOW_ACTION_NOTEBOOK_SELECT(2065061003678L),
        WORKFLOW_ACTION_GOOGLEDRIVE_SELECT(2065061044534L),
        WORKFLOW_ACTION_DROPBOX_SELECT(2065061122312L),
        WORKFLOW_ACTION_ONEDRIVE_SELECT(2065061201502L),
        WORKFLOW_ACTION_PDF_TOGGLE(2065061239186L),
        WORKFLOW_ACTION_JPEG_TOGGLE(2065061239666L),
        WORKFLOW_ACTION_DELETE(2065061278162L),
        WORKFLOW_ACTION_SERVICE_FOLDER_SELECT(2065061320084L),
        WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT(2065061320504L),
        WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT(2065061320858L),
        WORKFLOW_ACTION_SAVE_TO_ROOT_SELECT(2065061361236L),
        WORKFLOW_ACTION_SAVE_TO_SD_SELECT(2065061361682L),
        WORKFLOW_EDIT(2065061392074L),
        WORKFLOW_DELETE(2065061392550L),
        WORKFLOW_ACTION_EXPENSE_SELECT(2069206387414L),
        MULTIPLE_WORKFLOW_DELETE(2069206661828L),
        WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT(2086842416167L);


        public final long eventId;

        SETTINGS_WORKFLOW(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CHANGE_PASSCODE

    /**
     * This enum contains all the action of the settings, change passcode screen
     *  Actions
     *      1. CHANGE_PASSCODE - change_passcode.action socket
     */
    public enum CHANGE_PASSCODE implements ZAEventProtocol {
        CHANGE_PASSCODE(2065060195007L);

        public final long eventId;

        CHANGE_PASSCODE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_EMAIL_TEMPLATE

    /**
     * This enum contains all the action of the settings, settings_email_template screen
     *  Actions
     *      1. EMAIL_TEMPLATE_SELECT - email_template_select.action socket
     *      2. EMAIL_TEMPLATE_TYPE - email_template_type.action socket
     *      3. EMAIL_TEMPLATE_DISCARD - email_template_discard.action socket
     *      4. EMAIL_TEMPLATE_DONE - email_template_done.action socket
     *      5. EMAIL_TEMPLATE - settings_email_template.action socket
     */
    public enum SETTINGS_EMAIL_TEMPLATE implements ZAEventProtocol {
        EMAIL_TEMPLATE_SELECT(2065059327193L),
        EMAIL_TEMPLATE_TYPE(2065059334319L),
        EMAIL_TEMPLATE_DONE(2065059334869L),
        EMAIL_TEMPLATE_DISCARD(2065059341379L),
        SETTINGS_EMAIL_TEMPLATE(2065059863277L);

        public final long eventId;

        SETTINGS_EMAIL_TEMPLATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_NAME_TEMPLATE

    /**
     * This enum contains all the action of the settings, settings_name_template screen
     *  Actions
     *      1. NAME_TEMPLATE_SELECT - name_template_select.action socket
     *      2. NAME_TEMPLATE_KEY_SELECT - name_template_key_select.action socket
     *      3. NAME_TEMPLATE_CLEAR - name_template_clear.action socket
     *      4. NAME_TEMPLATE_DISCARD - name_template_discard.action socket
     *      5. NAME_TEMPLATE_DONE - name_template_done.action socket
     *      6. SETTINGS_NAME_TEMPLATE - settings_name_template.action socket
     */
    public enum SETTINGS_NAME_TEMPLATE implements ZAEventProtocol {
        NAME_TEMPLATE_SELECT(2065059148994L),
        NAME_TEMPLATE_KEY_SELECT(2065059156944L),
        NAME_TEMPLATE_DONE(2065059163482L),
        NAME_TEMPLATE_DISCARD(2065059163860L),
        NAME_TEMPLATE_CLEAR(2065059172236L),
        SETTINGS_NAME_TEMPLATE(2065059855383L);

        public final long eventId;

        SETTINGS_NAME_TEMPLATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APP_LOCK

    /**
     * This enum contains all the action of the settings, app_lock
     *  Actions
     *      1. APP_LOCK_ON - app_lock_on.action socket
     *      2. APP_LOCK_OFF - app_lock_off.action socket
     */
    public enum APP_LOCK implements ZAEventProtocol {
        APP_LOCK_ON(2065060155773L),
        APP_LOCK_OFF(2065060163153L);

        public final long eventId;

        APP_LOCK(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region AUTO_LOCK

    /**
     * This enum contains all the action of the settings, auto_lock screen
     *  Actions
     *      1. IMMEDIATELY - immediately.action socket
     *      2. ONE_MINUTE - one_minute.action socket
     *      3. THREE_MINUTES - three_minutes.action socket
     *      4. FIVE_MINUTES - five_minutes.action socket
     */
    public enum AUTO_LOCK implements ZAEventProtocol {
        /**
         * Five lock delays are declared. TEN_MINUTES is the fifth constant, after FIVE_MINUTES, so
         * values() returns five entries.
         */
        IMMEDIATELY(2065060218517L),
        ONE_MINUTE(2065060218885L),
        THREE_MINUTES(2065060227241L),
        FIVE_MINUTES(2065060227657L),
        TEN_MINUTES(2065060234045L);

        public final long eventId;

        AUTO_LOCK(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region UNLOCK_WITH_TOUCHID

    /**
     * This enum contains all the action of the settings, unlock_with_touchid screen
     *  Actions
     *      1. TOUCHID_ON - touchid_on.action socket
     *      2. TOUCHID_OFF - touchid_off.action socket
     */
    public enum UNLOCK_WITH_TOUCHID implements ZAEventProtocol {
        TOUCHID_ON(2065060170417L),
        TOUCHID_OFF(2065060181245L);

        public final long eventId;

        UNLOCK_WITH_TOUCHID(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_CLOUD_SERVICES

    /**
     * This enum contains all the action of the settings, cloud_services screen
     *  Actions
     *      1. GOOGLE_SERVICE_SELECT - google_service_select.action socket
     *      2. ZOHO_WORKDRIVE_SELECT - zoho_workdrive_select.action socket
     *      3. DROPBOX_SERVICE_SELECT - dropbox_service_select.action socket
     *      4. ONEDRIVE_SERVICE_SELECT - onedrive_service_select.action socket
     *      5. NOTEBOOK_SERVICE_SELECT - notebook_service_select.action socket
     *      6. ZOHO_WORKDRIVE_LOGGED_OUT - zoho_workdrive_logged_out.action socket
     *      7. ZOHO_EXPENSE_LOGGED_OUT - ZOHO_EXPENSE_LOGGED_OUT.action socket
     *      8. AUTO_UPLOAD_SELECTION - auto_upload_selection.action socket
     *      9. GOOGLE_SERVICE_LOGGED_OUT - google_service_logged_out.action socket
     *      10. DROPBOX_SERVICE_LOGGED_OUT - dropbox_service_logged_out.action socket
     *      11. ONEDRIVE_SERVICE_LOGGED_OUT - onedrive_service_logged_out.action socket
     *      12. NOTEBOOK_SERVICE_LOGGED_OUT - notebook_service_logged_out.action socket
     *      13. SETTINGS_CLOUD_SERVICES - settings_cloud_services.action socket
     *      14. ZOHO_EXPENSE_SELECT - ZOHO_EXPENSE_SELECT.action socket
     *
     */
    public enum SETTINGS_CLOUD_SERVICES implements ZAEventProtocol {
        /**
         * Fourteen constants, declared in a different order from the list above. Each SELECT has a
         * matching LOGGED_OUT constant with its own id.
         */
        ZOHO_WORKDRIVE_SELECT(2065058950745L),
        GOOGLE_SERVICE_SELECT(2065058957672L),
        DROPBOX_SERVICE_SELECT(2065058964158L),
        ONEDRIVE_SERVICE_SELECT(2065058964652L),
        NOTEBOOK_SERVICE_SELECT(2065058971298L),
        ZOHO_WORKDRIVE_LOGGED_OUT(2065058971766L),
        GOOGLE_SERVICE_LOGGED_OUT(2065058978196L),
        DROPBOX_SERVICE_LOGGED_OUT(2065058978640L),
        ONEDRIVE_SERVICE_LOGGED_OUT(2065058986200L),
        NOTEBOOK_SERVICE_LOGGED_OUT(2065058986716L),
        AUTO_UPLOAD_SELECTION(2065058997734L),
        SETTINGS_CLOUD_SERVICES(2065059821390L),
        ZOHO_EXPENSE_SELECT(2069131280064L),
        ZOHO_EXPENSE_LOGGED_OUT(2069131301544L);


        public final long eventId;

        SETTINGS_CLOUD_SERVICES(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS_OCR

    /**
     * This enum contains all the action of the settings, ocr screen
     *  Actions
     *      1. OCR_LANGUAGE_SELECT - ocr_language_select.action socket
     *      2. SETTINGS_OCR- settings_ocr.action socket
     *      3. opn_with_camera_on - open_with_camera_on.action socket
     */
    public enum SETTINGS_OCR implements ZAEventProtocol {
        /**
         * mangae_language_select is spelled as declared. open_with_camera_on here differs from
         * SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON.
         */
        SETTINGS_OCR(2065059982400L),
        OCR_LANGUAGE_SELECT(2065059992865L),
        auto_recognition_off(2083033308121L),
        auto_recognition_on(2083033308123L),
        mangae_language_select(2083033308125L),
        open_with_camera_on(2083033308127L);

        public final long eventId;

        SETTINGS_OCR(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region NAVIGATION_HELP_AND_FEEDBACK

    /**
     * This enum contains all the action of the navigation help and feedback screen
     * Actions
     *      1. ONBOARDING_SELECT-onboarding_select.action socket
     *      2. FEEDBACK_SELECT - feedback_select.action socket
     *      3. INAPP_PURCHASE_SELECT - inapp_purchase_select.action socket
     */
    public enum NAVIGATION_HELP_AND_FEEDBACK implements ZAEventProtocol {
        /**
         * ONBOARDING_SELECT and FEEDBACK_SELECT have lower-case twins in settings_help_and_support
         * with different ids.
         */
        ONBOARDING_SELECT(2065069013242L),
        FEEDBACK_SELECT(2065069020318L),
        INAPP_PURCHASE_SELECT(2065069029066L);

        public final long eventId;

        NAVIGATION_HELP_AND_FEEDBACK(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region NAVIGATION_VIEW

    /**
     * This enum contains all the action of the navigation view
     *  Actions
     *      1. ALL_DOCUMENTS_SELECT - all_document_select.action socket
     *      2. TAGS_SELECT - tags_select.action socket
     *      3. TRASH_SELECT - trash_select.action socket
     *      4. SIGNED_DOCUMENT_SELECT - signed_document_select.action socket
     *      5. SETTINGS_SELECT- settings_select.action socket
     *      6. REMINDERS_SELECT- reminders_select.action socket
     *      7. HELP_AND_FEEDBACK_SELECT - help_and_feedback_select.action socket
     */
    public enum NAVIGATION_VIEW implements ZAEventProtocol {
        /**
         * RATE_US_SELECT and REFER_YOUR_FRIENDS_SELECT are separate from rate_us_side_panel and
         * REFER_FRIENDS.REFER_FRIENDS_SELECT, each with its own id.
         */
        ALL_DOCUMENTS_SELECT(2065068898350L),
        SIGNED_DOCUMENT_SELECT(2065068905144L),
        REMINDERS_SELECT(2065068905838L),
        TAGS_SELECT(2065068911320L),
        TRASH_SELECT(2065068911893L),
        SETTINGS_SELECT(2065068919639L),
        HELP_AND_FEEDBACK_SELECT(2065068927255L),
        RATE_US_SELECT(2090826364415L),
        REFER_YOUR_FRIENDS_SELECT(2090826364431L);

        public final long eventId;

        NAVIGATION_VIEW(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ZOHO_ONE

    /**
     * This enum contains all the action in the zoho one screen
     *  Actions
     *      1. USER_HAS_ZOHO_ONE
     *      2. USER_HAS_NOT_ZOHO_ONE
     */
    public enum ZOHO_ONE implements ZAEventProtocol {
        /**
         * Two constants for the two outcomes, each with its own id.
         */
        USER_HAS_ZOHO_ONE(2075304986262L),
        USER_HAS_NOT_ZOHO_ONE(2075305011004L);

        public final long eventId;

        ZOHO_ONE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APP_WIDGET

    /**
     * This enum contains all the action in the app widget
     *  Actions
     *      1. WIDGET_DOCUMENT_SELECT - widget_document_select.action socket
     *      2. WIDGET_DELETED - widget_deleted.action socket
     *      3. ALL_DOCUMENTS_WIDGET_CREATED - all_documents_widget_created.action socket
     *      4. FOLDER_WIDGET_CREATED - folder_wiget_create.action socket
     */
    public enum APP_WIDGET implements ZAEventProtocol {
        /**
         * PIN_DOCUMENT sits in this enum with its own id, after the widget constants.
         */
        WIDGET_DELETED(2075299368424L),
        ALL_DOCUMENTS_WIDGET_CREATED(2075299389978L),
        FOLDER_WIDGET_CREATED(2075299429834L),
        WIDGET_DOCUMENT_SELECT(2075299472026L),
        PIN_DOCUMENT(2095319712621L);

        public final long eventId;

        APP_WIDGET(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APP_SHORTCUT

    /**
     * This enum contains all the actions that are invoked from the app icon
     *  Actions
     *      1. SCAN_ACTION_SELECT - scan_action_select.action socket
     *      2. SEARCH_ACTION_SELECT - search_action_select.action socket
     */
    public enum APP_SHORTCUT implements ZAEventProtocol {
        SCAN_ACTION_SELECT(2075298246339L),
        SEARCH_ACTION_SELECT(2075298246831L);

        public final long eventId;

        APP_SHORTCUT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APPSTORE_PROMO_PREFERENCE

    /**
     * This enum contains all the actions that are invoked from the appstore promo popup.
     *  Actions
     *      1. APPSTORE_PROMO_CLOSE
     *      2. APPSTORE_PROMO_OPEN
     *      3. APPSTORE_PROMO_WINDOW_OPEN
     */
    public enum APPSTORE_PROMO_PREFERENCE implements ZAEventProtocol {
        /**
         * APPSTORE_PROMO_OPEN and APPSTORE_PROMO_CLOSE are also declared in APPSTORE_PROMO with
         * other ids. The two enums cannot be swapped without changing the numbers sent.
         */
        APPSTORE_PROMO_CLOSE(2117315874827L),
        APPSTORE_PROMO_OPEN(2117315893249L),
        APPSTORE_PROMO_WINDOW_OPEN(2117320468549L);

        public final long eventId;

        APPSTORE_PROMO_PREFERENCE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SETTINGS

    /**
     * This enum contains all the action of the settings screen
     *  Actions
     *      1. night_mode_off -
     *      2. night_mode_on -
     */
    public enum settings implements ZAEventProtocol {
        /**
         * The enum's name is lower-case, so it is written ZAEvents.settings. night_mode_off and
         * night_mode_on also exist in documents, and SETTINGS_THEMES has THEME_NIGHT_MODE_ON and
         * THEME_NIGHT_MODE_OFF. All six carry distinct ids.
         */
        night_mode_off(2083033308089L),
        night_mode_on(2083033308091L);

        public final long eventId;

        settings(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region EDIT_ROTATE

    /**
     * This enum contains all the action of the edit rotate screen
     *  Actions
     *      1. ROTATE_ACTION -
     */
    public enum EDIT_ROTATE implements ZAEventProtocol {
        /**
         * ROTATE_ACTION, button_rotate and gesture_rotate are three separate ids.
         */
        ROTATE_ACTION(2065064927856L),
        button_rotate(2082986254979L),
        gesture_rotate(2082986254981L);

        public final long eventId;

        EDIT_ROTATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region EDIT_CROP

    /**
     * This enum contains all the action of the edit crop screen
     *  Actions
     *      1. CROP -
     *      2. CANCEL -
     *      3. reset-
     *
     */
    public enum EDIT_CROP implements ZAEventProtocol {
        /**
         * reset is lower-case and separate from EDIT_RESET.RESET.
         */
        CROP(2065064919184L),
        CANCEL(2065064919630L),
        reset(2082986254971L);

        public final long eventId;

        EDIT_CROP(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region EDIT_FILTER

    /**
     * This enum contains all the action of the edit filter screen
     * Actions
     *      1. SELECT -
     */
    public enum EDIT_FILTER implements ZAEventProtocol {
        /**
         * SELECT plus ten FILTER_ constants gives eleven in all. FILTER_BLACK_AND_WHITE and
         * FILTER_BLACK_AND_WHITE_TWO are separate events with separate ids.
         */
        SELECT(2065064975471L),
        FILTER_ORIGINAL(2065064981301L),
        FILTER_BLACK_AND_WHITE(2065064989183L),
        FILTER_GRAYSCALE(2065064989605L),
        FILTER_MAGIC_COLOR(2065064995197L),
        FILTER_BRIGHTEN(2065064995830L),
        FILTER_TEXT_SMOOTHER(2065065006402L),
        FILTER_BLACK_AND_WHITE_TWO(2079067513505L),
        FILTER_ENHANCED(2095664895865L),
        FILTER_OPENCV_MAGIC(2103011583607L),
        FILTER_OPENCV_BW(2103011653031L);

        public final long eventId;


        EDIT_FILTER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region EDIT_RESET

    /**
     * This enum contains all the action of the edit reset screen
     *  Actions
     *      1. RESET -
     */
    public enum EDIT_RESET implements ZAEventProtocol {
        RESET(2065065052397L);

        public final long eventId;

        EDIT_RESET(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region EDIT_DONE

    /**
     * This enum contains all the action of the edit done screen
     *  Actions
     *      1. DONE -
     */
    public enum EDIT_DONE implements ZAEventProtocol {
        DONE(2065065035607L);

        public final long eventId;

        EDIT_DONE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region text_ocr_copy

    /**
     * This enum contains all the action of the text ocr copy screen
     *  Actions
     *      1. copy_action -
     */
    public enum text_ocr_copy implements ZAEventProtocol {
        copy_action(2083033308221L);

        public final long eventId;

        text_ocr_copy(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_help_and_support

    /**
     * This enum contains all the action of the settings support screen
     *  Actions
     *      1. FEEDBACK_SELECT -
     *      2. ONBOARDING_SELECT -
     *      3. settings_help_and_support -
     */
    public enum settings_help_and_support implements ZAEventProtocol {
        /**
         * feedback_select and onboarding_select differ from the upper-case constants in
         * NAVIGATION_HELP_AND_FEEDBACK.
         */
        feedback_select(2083033308109L),
        onboarding_select(2083033308111L),
        settings_help_and_support(2083033308113L);

        public final long eventId;

        settings_help_and_support(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_e_signature

    /**
     * This enum contains all the action of the settings_e_signature
     *  Actions
     *      1. settings_e_signature -
     */
    public enum settings_e_signature implements ZAEventProtocol {
        /**
         * The constant shares the enum's name. subscription.settings_e_signature is separate.
         */
        settings_e_signature(2083033308105L);

        public final long eventId;

        settings_e_signature(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_icloud

    /**
     * This enum contains all the actions of the settings_icloud
     *  Actions
     *      1. icloud_backup_off-
     *      2. icloud_backup_on
     *      3. ICLOUD_SYNC_ON
     *      4. ICLOUD_SYNC_OFF
     */
    public enum settings_icloud implements ZAEventProtocol {
        /**
         * Two backup and two sync constants. subscription.settings_icloud is a separate id from
         * anything here.
         */
        icloud_backup_off(2083033308117L),
        icloud_backup_on(2083033308119L),
        ICLOUD_SYNC_ON(2085251164611L),
        ICLOUD_SYNC_OFF(2085251164615L);

        public final long eventId;

        settings_icloud(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SMART_ICLOUD_POPUP

    /**
     * This enum contains all the actions of the SMART_ICLOUD_POPUP
     *  Actions
     *      1. CANCEL
     *      2. UPGRADE
     */
    public enum SMART_ICLOUD_POPUP implements ZAEventProtocol {
        /**
         * CANCEL and UPGRADE are scoped to this enum. Other CANCEL constants carry other ids.
         */
        CANCEL(2085258317795L),
        UPGRADE(2085258317809L);

        public final long eventId;

        SMART_ICLOUD_POPUP(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region PANDEMIC_BANNER

    /**
     * This enum contains all the actions of the PANDEMIC_BANNER
     *  Actions
     *      1. CLOSE_ACTION
     *      2. SUBSCRIPTION
     */
    public enum PANDEMIC_BANNER implements ZAEventProtocol {
        /**
         * CLOSE_ACTION here differs from TEXT_OCR_CLOSE.CLOSE_ACTION.
         */
        CLOSE_ACTION(2085251164867L),
        SUBSCRIPTION(2085251164879L);

        public final long eventId;

        PANDEMIC_BANNER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_GALLERY_CATEGORY

    /**
     * This enum contains all the actions of the document gallery category
     *  Actions
     *      1. GALLERY_CATEGORY_SELECT_ACTION
     *      2. LOAD_GALLERY
     */
    public enum DOCUMENT_GALLERY_CATEGORY implements ZAEventProtocol {
        GALLERY_CATEGORY_SELECT_ACTION(2082986254903L),
        LOAD_GALLERY(2082986254905L);

        public final long eventId;

        DOCUMENT_GALLERY_CATEGORY(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region j_applifecycle

    /**
     * This enum contains all the actions of the j_applifecycle
     *  Actions
     *      1. j_applifecycle
     */
    public enum j_applifecycle implements ZAEventProtocol {
        /**
         * Six lifecycle constants, each with its own id.
         */
        ja_application_launched(2082986254993L),
        ja_did_become_active(2082986254995L),
        ja_did_enter_background(2082986254997L),
        ja_did_receive_memory_warning(2082986254999L),
        ja_will_enter_foreground(2083033308001L),
        ja_will_resign_active(2083033308003L);

        public final long eventId;

        j_applifecycle(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region subscription

    /**
     * This enum contains all the actions of the subscription
     *  Actions
     *      1. subscription
     */
    public enum subscription implements ZAEventProtocol {
        /**
         * Many of these names repeat constants or types elsewhere, e.g. settings_icloud,
         * settings_e_signature, workflow_select, text_ocr_translate and setting_upgrade. Each has
         * its own id here. Inside this enum the name settings_icloud refers to the constant, and
         * ZAEvents.settings_icloud refers to the enum type.
         */
        auto_upload_selection(2082986254769L),
        e_sign(2082986254771L),
        lock(2082986254773L),
        ocr_action(2082986254775L),
        onboard(2082986254777L),
        reminder(2082986254779L),
        search_action(2082986254781L),
        settings_docscanner_web(2082986254783L),
        settings_e_signature(2082986254785L),
        settings_icloud(2082986254787L),
        settings_workflow(2082986254789L),
        setting_upgrade(2082986254791L),
        sidepanel_upgrade(2082986254793L),
        text_ocr_translate(2082986254795L),
        theme_select(2082986254797L),
        upgrade(2082986254799L),
        workflow_select(2082986254801L);

        public final long eventId;

        subscription(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region j_default

    /**
     * This enum contains all the actions of the j_default
     *  Actions
     *      1. j_default
     */
    public enum j_default implements ZAEventProtocol {
        /**
         * This enum has a single constant, written j_default.JAnalyticsScreenShotData_INVOKED.
         */
        JAnalyticsScreenShotData_INVOKED(2083033308007L);

        public final long eventId;

        j_default(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region FOLDER_DELETE

    /**
     * This enum contains all the actions of the FOLDER_DELETE
     *  Actions
     *      1. DELETE_ACTION_CANCEL - delete_action_cancel.action socket
     *      2. DELETE_ACTION_PROCEED - delete_action_proceed.action socket
     */
    public enum FOLDER_DELETE implements ZAEventProtocol {
        DELETE_ACTION_PROCEED(2069227680943L),
        DELETE_ACTION_CANCEL(2069227707158L);

        public final long eventId;

        FOLDER_DELETE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region FOLDER_SEARCH

    /**
     * This enum contains all the actions of the FOLDER_SEARCH
     *  Actions
     *      1. FOLDER_SEARCH
     */
    public enum FOLDER_SEARCH implements ZAEventProtocol {
        /**
         * The constant DOCUMENTS_SEARCH_ACTION is unrelated to the DOCUMENTS_SEARCH enum, whose
         * SEARCH_DOCUMENT_ACTION has another id. documents_serach declares a lower-case
         * search_document_action with a third id.
         */
        DOCUMENTS_SEARCH_ACTION(2069228033830L);

        public final long eventId;

        FOLDER_SEARCH(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region FOLDER_MORE

    /**
     * This enum contains all the actions of the FOLDER_MORE
     *  Actions
     *      1. FOLDER_MORE - many action socket
     */
    public enum FOLDER_MORE implements ZAEventProtocol {
        /**
         * LOCK_ACTION and UNLOCK_ACTION here differ from those in DOCUMENT_PREVIEW_LOCK and
         * DOCUMENTS_EDIT.
         */
        LOCK_ACTION(2069226604977L),
        UNLOCK_ACTION(2069226625843L),
        DELETE_FOLDER(2069226643741L),
        ADD_SHORTCUT_ACTION(2069226684259L);

        public final long eventId;

        FOLDER_MORE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region TITLE_SUGGESTION

    /**
     * This enum contains all the actions of the title suggestion
     *  Actions
     *      1. TITLE_SUGGESTION_SELECT
     */
    public enum TITLE_SUGGESTION implements ZAEventProtocol {
        TITLE_SUGGESTION_SELECT(2072249371204L);

        public final long eventId;

        TITLE_SUGGESTION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_siri_shortcuts

    /**
     * This enum contains all the actions of the siri shortcuts
     *  Actions
     *      1. settings_siri_shortcuts-settings_siri_shortcuts.action socket
     *      2. siri_shortcuts_all_documents-siri_shortcuts_all_documents.action socket
     *      3. siri_shortcuts_docscanner_web-siri_shortcuts_docscanner_web.action socket
     *      4. siri_shortcuts_reminder_documents-siri_shortcuts_reminder_documents.action socket
     *      5. siri_shortcuts_scan_document-siri_shortcuts_scan_document.action socket
     *      6. siri_shortcuts_signed_documents-siri_shortcuts_signed_documents.action socket
     */
    public enum settings_siri_shortcuts implements ZAEventProtocol {
        settings_siri_shortcuts(2083033308145L),
        siri_shortcuts_all_documents(2083033308147L),
        siri_shortcuts_docscanner_web(2083033308149L),
        siri_shortcuts_reminder_documents(2083033308151L),
        siri_shortcuts_scan_document(2083033308153L),
        siri_shortcuts_signed_documents(2083033308155L);

        public final long eventId;

        settings_siri_shortcuts(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_LIST

    /**
     * This enum contains all the actions of the DOCUMENTS_LIST
     *  Actions
     *      1. FOLDER_SELECT_ACTION - folder_select_action
     *      2. DOCUMENTS_SELECT_ACTION - document_select_action.action socket
     *      3. LONG_PRESS_SELECT - long_press_select.action socket
     *      4. DRAG_AND_DROP - drag_and_drop.action socket'
     */
    public enum DOCUMENTS_LIST implements ZAEventProtocol {
        /**
         * Five of the side-menu names from DOCUMENTS_GRID are repeated here with their own ids.
         * This enum has no delete_tag_action or tap_action_open_sidemenu, so a caller mapping grid
         * actions to list actions by name has no match for those two.
         */
        FOLDER_SELECT_ACTION(2065062731570L),
        DOCUMENT_SELECT_ACTION(2065062739115L),
        LONG_PRESS_SELECT(2065062739819L),
        DRAG_AND_DROP(2065062789746L),
        hide_all_filters_list_from_sidemenu(2082986254875L),
        pan_gesture_close_sidemenu(2082986254877L),
        pan_gesture_open_sidemenu(2082986254879L),
        show_all_filters_list_from_sidemenu(2082986254881L),
        tap_action_close_sidemenu(2082986254883L);

        public final long eventId;

        DOCUMENTS_LIST(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_EDIT

    /**
     * This enum contains all the actions of the DOCUMENTS_EDIT
     *  Actions
     *      1. SELECT_ACTION - select_action.action socket
     *      2. SELECT_ALL - select_all.action socket
     *      3. DESELECT_ALL - deselect_all.action socket
     *      4. MOVE_ACTION - move_action.action socket
     *      5. DELETE_ACTION - delete_action.action socket
     *      6. LOCK_ACTION - lock_action.action socket
     *      7. cancel - cancel.action socket
     *      8. MERGE_ACTION - SELECTED_MERGE_ACTION
     */
    public enum DOCUMENTS_EDIT implements ZAEventProtocol {
        /**
         * DESELCT_ALL is spelled exactly as declared. References must match that spelling, and
         * correcting it changes the Java name, not the id.
         */
        SELECT_ACTION(2065062639445L),
        SELECT_ALL(2065062639903L),
        DESELCT_ALL(2065062647589L),
        MOVE_ACTION(2065062654187L),
        DELETE_ACTION(2065062654635L),
        LOCK_ACTION(2069225386953L),
        UNLOCK_ACTION(2069225411007L),
        MERGE_ACTION(2078369205523L),
        cancel(2082986254859L);


        public final long eventId;

        DOCUMENTS_EDIT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_MORE

    /**
     * This enum contains all the actions of the DOCUMENTS_MORE
     *  Actions
     *      1. MORE_OPTION_SELECT- more_option_select.action socket
     *      2. CREATE_NEW_FOLDER- create_new_folder.action socket
     *      3. EDIT_VIEW_ACTION- edit_view_action.action socket
     *      4. GRID_VIEW_ACTION- grid_view_action.action socket
     *      5. LIST_VIEW_ACTION- list_view_action.action socket
     */
    public enum DOCUMENTS_MORE implements ZAEventProtocol {
        /**
         * The lower-case edit_action and more_action are separate from EDIT_VIEW_ACTION and
         * MORE_OPTION_SELECT, each with its own id.
         */
        MORE_OPTION_SELECT(2065062139685L),
        CREATE_NEW_FOLDER(2065062150135L),
        EDIT_VIEW_ACTION(2065062150723L),
        LIST_VIEW_ACTION(2065062155243L),
        GRID_VIEW_ACTION(2065062155751L),
        edit_action(2082986254885L),
        more_action(2082986254887L);

        public final long eventId;

        DOCUMENTS_MORE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region documents_move

    /**
     * This enum contains all the actions of the documents_move
     *  Actions
     *      1. move_action- move_action.action socket
     */
    public enum documents_move implements ZAEventProtocol {
        move_action(2082986254891L);

        public final long eventId;

        documents_move(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region documents_serach

    /**
     * This enum contains all the actions of the documents_serach
     *  Actions
     *      1. search_document_action- search_document_action.action socket
     */
    public enum documents_serach implements ZAEventProtocol {
        search_document_action(2082986254895L);

        public final long eventId;

        documents_serach(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region documents_setting

    /**
     * This enum contains all the actions of the documents_setting
     */
    public enum documents_setting implements ZAEventProtocol {
        open_setting(2082986254899L);

        public final long eventId;

        documents_setting(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region documents

    /**
     * This enum contains all the actions of the documents
     *  Actions
     *      1. night_mode_off-night_mode_off.action socket
     *      2. night_mode_on-night_mode_on.action socket
     */
    public enum documents implements ZAEventProtocol {
        /**
         * These night-mode constants share their names with those in settings but report different
         * ids. The enum type records which screen the toggle came from.
         */
        night_mode_off(2082986254851L),
        night_mode_on(2082986254853L);

        public final long eventId;

        documents(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region documents_delete

    /**
     * This enum contains all the actions of the documents_delete
     *  Actions
     *      1. delete_action-delete_action.action socket
     *
     */
    public enum documents_delete implements ZAEventProtocol {
        delete_action(2082986254857L);

        public final long eventId;

        documents_delete(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region close_action

    /**
     * This enum contains all the actions of the close_action
     *  Actions
     *      1. close_action-close_action.action socket
     *
     */
    public enum close_action implements ZAEventProtocol {
        /**
         * Both the enum and its only constant are named close_action, written
         * close_action.close_action. CAMERA_DELETE.close_action and
         * screen_inapp_terms.close_action are separate constants with their own ids.
         */
        close_action(2082986254837L);

        public final long eventId;

        close_action(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region CONTEXT_MENU

    /**
     * This enum contains all the actions of the CONTEXT_MENU
     *  Actions
     *      1. CONTEXT_SHARE - context_share.action socket
     *      2. CONTEXT_MULTI_SELECT - context_multi_select.action socket
     *      3. CONTEXT_LOCK - context_lock.action socket
     *      4. CONTEXT_UNLOCK - context_unlock.action socket
     *      5. CONTEXT_DELETE - context_delete.action socket
     *
     */
    public enum CONTEXT_MENU implements ZAEventProtocol {
        /**
         * Declaration order differs from the list above: CONTEXT_MULTI_SELECT is declared last.
         * Only ordinal() depends on that order.
         */
        CONTEXT_SHARE(2071914591418L),
        CONTEXT_LOCK(2071914771523L),
        CONTEXT_DELETE(2071914796660L),
        CONTEXT_UNLOCK(2072248587964L),
        CONTEXT_MULTI_SELECT(2072248620282L);

        public final long eventId;

        CONTEXT_MENU(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region edit_delete

    /**
     * This enum contains all the actions of the edit_delete
     *  Actions
     *      1. delete_action_cancel-delete_action_cancel.action socket
     *      2. delete_action_proceed-delete_action_proceed.action socket
     *
     */
    public enum edit_delete implements ZAEventProtocol {
        /**
         * These are lower-case twins of the upper-case delete constants elsewhere, with their own
         * ids.
         */
        delete_action_cancel(2082986254975L),
        delete_action_proceed(2082986254977L);

        public final long eventId;

        edit_delete(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region REFER_FRIENDS
    /**Refer Friends enum containing following actions
       1. REFER_FRIENDS_SELECT
       2. CANCEL_BUTTON
       3. REFER_ALERT_SHOWN
     */
    public enum REFER_FRIENDS implements ZAEventProtocol{
        /**
         * REFER_FRIENDS_SELECT here is distinct from NAVIGATION_VIEW.REFER_YOUR_FRIENDS_SELECT.
         */
        REFER_FRIENDS_SELECT(2090826364393L),
        CANCEL_BUTTON(2090832555749L),
        REFER_ALERT_SHOWN(2090832555761L);

        public final long eventId;

        REFER_FRIENDS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }
    //endregion

    //region TABLE_DOCUMENT

    public enum TABLE_DOCUMENT implements ZAEventProtocol {
        /**
         * Ten of these names (CREATED through TRASH) match HANDWRITING_DOCUMENT one for one, with
         * different ids. SHEET_UI_TABLE_EDIT exists only here, giving eleven constants against
         * ten.
         */
        CREATED(2103016090103L),
        EDIT(2103016747857L),
        SHARE(2103016747859L),
        TAGS(2103016849351L),
        MARKUP(2103016849353L),
        REMINDER(2103016849355L),
        PRINT(2103016849357L),
        MOVE(2103016849359L),
        LOCK(2103016893255L),
        TRASH(2103016893259L),
        SHEET_UI_TABLE_EDIT(2103044472101L);

        public final long eventId;

        TABLE_DOCUMENT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    public enum cancel_side_panel implements ZAEventProtocol {
        /**
         * The enum and its constant share the name cancel_side_panel.
         */
        cancel_side_panel(2082986254819L);

        public final long eventId;

        cancel_side_panel(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //region DOCUMENT_IMPORT

    /**
     * This enum contains all the actions of the document import
     *  Actions
     *      1. IMPORT_FROM_PDF
     */
    public enum DOCUMENT_IMPORT implements ZAEventProtocol {
        IMPORT_FROM_PDF(2095319712537L);

        public final long eventId;

        DOCUMENT_IMPORT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PREVIEW_REMINDER

    /**
     * This enum contains all the actions of the preview reminder screen
     */
    public enum DOCUMENT_PREVIEW_REMINDER implements ZAEventProtocol {
        /**
         * CANCEL here is separate from EDIT_CROP.CANCEL, SMART_ICLOUD_POPUP.CANCEL and
         * SMART_TRANSLATE.CANCEL.
         */
        SET_REMINDER(2065064591188L),
        UPDATE_REMINDER(2065064605368L),
        REMOVE_REMINDER(2065064605918L),
        MARK_AS_DONE(2065064612304L),
        CHANGE_DATE(2065064612762L),
        CANCEL(2065064623352L);

        public final long eventId;

        DOCUMENT_PREVIEW_REMINDER(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_update

    /**
     * This enum contains all the actions of the document_preview_update
     */
    public enum document_preview_update implements ZAEventProtocol {
        /**
         * The enum and its constant share the name document_preview_update.
         */
        document_preview_update(2082986254969L);

        public final long eventId;

        document_preview_update(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_full_screen

    /**
     * This enum contains all the actions of the document_preview_full_screen
     */
    public enum document_preview_full_screen implements ZAEventProtocol {
        /**
         * The enum and its constant share the name document_preview_full_screen.
         */
        document_preview_full_screen(2082986254935L);

        public final long eventId;

        document_preview_full_screen(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region share_action

    /**
     * This enum contains all the actions of the share_action
     */
    public enum share_action implements ZAEventProtocol {
        /**
         * The enum is named share_action, while document_normal_share and
         * document_preview_full_screen_share each declare a constant named share_action.
         * ZAEvents.share_action is this type. Those constants are reached through their own enums.
         */
        share_dropbox(2083033308179L),
        share_gdrive(2083033308181L),
        share_notebook(2083033308183L),
        share_onedrive(2083033308185L),
        share_other_apps(2083033308187L),
        share_workdrive(2083033308189L),
        workflow_trigger(2083033308191L);

        public final long eventId;

        share_action(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_PAGE_DELETE

    /**
     * This enum contains all the actions of the page delete
     *  Actions
     *      1. DELETE_ACTION_PROCEED
     *      2. DELETE_ACTION_CANCEL
     */
    public enum DOCUMENT_PAGE_DELETE implements ZAEventProtocol {
        /**
         * This is one of five delete enums with proceed and cancel constants. Its ids are separate
         * from CAMERA_DELETE, DOCUMENT_PREVIEW_DELETE, FOLDER_DELETE and edit_delete.
         */
        DELETE_ACTION_PROCEED(2065064737668L),
        DELETE_ACTION_CANCEL(2065064746236L);

        public final long eventId;

        DOCUMENT_PAGE_DELETE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ZIA_INTRODUCTION

    /**
     * This enum contains all the actions of the ZIA_INTRODUCTION
     *  Actions
     *      1. ENABLE_ZIA_LENS
     *      2. SKIP
     */
    public enum ZIA_INTRODUCTION implements ZAEventProtocol {
        ENABLE_ZIA_LENS(2083033308287L),
        SKIP(2083033308289L);

        public final long eventId;

        ZIA_INTRODUCTION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_tweet

    /**
     * This enum contains all the actions of the settings_tweet
     */
    public enum settings_tweet implements ZAEventProtocol {
        /**
         * The enum and its constant share the name settings_tweet.
         */
        settings_tweet(2083033308175L);

        public final long eventId;

        settings_tweet(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region onboard_translate

    /**
     * This enum contains all the actions of the onboard_translate
     */
    public enum onboard_translate implements ZAEventProtocol {
        /**
         * One of five lower-case start_scanning constants; see also onboard_sign, onboard_welcome,
         * onboard_ocr and screen_onboarding. Each has its own id.
         */
        start_scanning(2083033308027L);

        public final long eventId;

        onboard_translate(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region workflow_select

    /**
     * This enum contains all the actions of the workflow_select
     */
    public enum workflow_select implements ZAEventProtocol {
        /**
         * The constant shares the enum's name. subscription.workflow_select and
         * SETTINGS_WORKFLOW.WORKFLOW_SELECT report other ids.
         */
        workflow_select(2083033308283L);

        public final long eventId;

        workflow_select(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region workflow_detail

    /**
     * This enum contains all the actions of the workflow_detail
     */
    public enum workflow_detail implements ZAEventProtocol {
        /**
         * workflow_delete and workflow_edit differ from SETTINGS_WORKFLOW.WORKFLOW_DELETE and
         * WORKFLOW_EDIT.
         */
        workflow_add_to_siri(2083033308275L),
        workflow_delete(2083033308277L),
        workflow_edit(2083033308279L);

        public final long eventId;

        workflow_detail(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region screen_onboarding

    /**
     * This enum contains all the actions of the screen_onboarding
     */
    public enum screen_onboarding implements ZAEventProtocol {
        start_scanning(2083033308085L);

        public final long eventId;

        screen_onboarding(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region settings_docscanner_web

    /**
     * This enum contains all the actions of the settings_docscanner_web
     */
    public enum settings_docscanner_web implements ZAEventProtocol {
        /**
         * haptic_on is declared here, while haptic_off lives in the haptic_feedback enum. The two
         * states of the same setting come from two different types.
         */
        docscanner_web_off(2083033308097L),
        docscanner_web_on(2083033308099L),
        haptic_on(2083033308101L);

        public final long eventId;

        settings_docscanner_web(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENTS_SEARCH

    /**
     * This enum contains all the actions of the DOCUMENTS_SEARCH
     *  Actions
     *      1. SEARCH_DOCUMENT_ACTION
     */
    public enum DOCUMENTS_SEARCH implements ZAEventProtocol {
        SEARCH_DOCUMENT_ACTION(2065061764033L);

        public final long eventId;

        DOCUMENTS_SEARCH(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region DOCUMENT_TAGS

    /**
     * This enum contains all the actions of the DOCUMENT_TAGS
     *  Actions
     *      1. TAGS
     *      2. DELETE
     *      3. DELETE_ALL
     */
    public enum DOCUMENT_TAGS implements ZAEventProtocol {
        /**
         * TAGS here differs from DOCUMENT_PREVIEW_MORE.TAGS. DELETE differs from TAGS_ADD.DELETE.
         */
        TAGS(2085251164657L),
        DELETE(2085251164669L),
        DELETE_ALL(2085251164675L);

        public final long eventId;

        DOCUMENT_TAGS(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region screen_inapp_terms

    /**
     * This enum contains all the actions of the screen_inapp_terms
     */
    public enum screen_inapp_terms implements ZAEventProtocol {
        /**
         * eula, privacy_policy and terms_service also appear in privacy_policy_select with
         * different ids. Code reporting one of these must choose the enum for the screen in use.
         */
        close_action(2083033308071L),
        eula(2083033308073L),
        help(2083033308075L),
        privacy_policy(2083033308077L),
        proceed(2083033308079L),
        terms_service(2083033308081L);

        public final long eventId;

        screen_inapp_terms(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_save

    /**
     * This enum contains all the actions of the document_preview_save
     */
    public enum document_preview_save implements ZAEventProtocol {
        /**
         * The constant document_preview_save shares the enum's name. The HANDWRITING and TABLE
         * variants are separate constants, so each save kind reports its own id.
         */
        document_preview_save(2082986254965L),
        DOCUMENT_PREVIEW_SAVE_HANDWRITING(2095319712639L),
        DOCUMENT_PREVIEW_SAVE_TABLE(2095319712641L);

        public final long eventId;

        document_preview_save(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region APPSTORE_PROMO

    /**
     * This enum contains all the actions of the APPSTORE_PROMO
     */
    public enum APPSTORE_PROMO implements ZAEventProtocol {
        /**
         * This enum shares APPSTORE_PROMO_OPEN and APPSTORE_PROMO_CLOSE with
         * APPSTORE_PROMO_PREFERENCE by name only. The ids differ.
         */
        APPSTORE_PROMO_OPEN(2110480218471L),
        APPSTORE_PROMO_CLOSE(2110480218479L),
        APPSTORE_PROMO_DOWNLOAD_MAC_APP(2118522931647L),
        APPSTORE_PROMO_LEARNMORE(2118522956915L);

        public final long eventId;

        APPSTORE_PROMO(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_edit_mode

    /**
     * This enum contains all the actions of the document_preview_edit_mode
     */
    public enum document_preview_edit_mode implements ZAEventProtocol {
        /**
         * reminder here differs from subscription.reminder and DOCUMENT_PREVIEW_MORE.REMINDER.
         */
        more_action(2082986254923L),
        reminder(2082986254925L),
        text_ocr(2082986254927L);

        public final long eventId;

        document_preview_edit_mode(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region onboard_sign

    /**
     * This enum contains all the actions of the onboard_sign
     */
    public enum onboard_sign implements ZAEventProtocol {
        start_scanning(2083033308023L);

        public final long eventId;

        onboard_sign(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_full_screen_delete

    /**
     * This enum contains all the actions of the document_preview_full_screen_delete
     */
    public enum document_preview_full_screen_delete implements ZAEventProtocol {
        delete_action(2082986254939L);

        public final long eventId;

        document_preview_full_screen_delete(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region feedback_side_panel

    /**
     * This enum contains all the actions of the feedback_side_panel
     */
    public enum feedback_side_panel implements ZAEventProtocol {
        /**
         * The enum and its constant share the name feedback_side_panel.
         */
        feedback_side_panel(2082986254985L);

        public final long eventId;

        feedback_side_panel(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_full_screen_share

    /**
     * This enum contains all the actions of the document_preview_full_screen_share
     */
    public enum document_preview_full_screen_share implements ZAEventProtocol {
        share_action(2082986254943L);

        public final long eventId;

        document_preview_full_screen_share(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ZILLUM

    /**
     * This enum contains all the actions of the ZILLUM
     */
    public enum ZILLUM implements ZAEventProtocol {
        /**
         * This enum has a single constant, reached as ZILLUM.IS_ZILLUM_USER.
         */
        IS_ZILLUM_USER(2140882470663L);

        public final long eventId;

        ZILLUM(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region category_esign

    /**
     * This enum contains all the actions of the category_esign
     */
    public enum category_esign implements ZAEventProtocol {
        /**
         * Six constants, each with its own id.
         */
        account_created(2082986254823L),
        initialupdated(2082986254825L),
        request_created_self_sign(2082986254827L),
        request_updated(2082986254829L),
        signatureupdated(2082986254831L),
        user_updated(2082986254833L);

        public final long eventId;

        category_esign(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_detail_mode

    /**
     * This enum contains all the actions of the document_preview_detail_mode
     */
    public enum document_preview_detail_mode implements ZAEventProtocol {
        /**
         * edit here differs from document_preview_edit_page.edit. more_action differs from
         * document_preview_edit_mode.more_action and DOCUMENTS_MORE.more_action.
         */
        edit(2082986254917L),
        more_action(2082986254919L);

        public final long eventId;

        document_preview_detail_mode(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region launch

    /**
     * This enum contains all the actions of the launch
     */
    public enum launch implements ZAEventProtocol {
        /**
         * Both the enum and its constant are named launch, written launch.launch from outside.
         */
        launch(2083033308011L);

        public final long eventId;

        launch(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview

    /**
     * This enum contains all the actions of the document_preview
     */
    public enum document_preview implements ZAEventProtocol {
        page_handle(2082986254913L);

        public final long eventId;

        document_preview(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ZOHO_ONE_UNLOCKED

    /**
     * This enum contains all the actions of the ZOHO_ONE_UNLOCKED
     */
    public enum ZOHO_ONE_UNLOCKED implements ZAEventProtocol {
        /**
         * The constant shares the enum's name and is separate from ZOHO_ONE's two constants.
         */
        ZOHO_ONE_UNLOCKED(2076558392151L);

        public final long eventId;

        ZOHO_ONE_UNLOCKED(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region onboard_welcome

    /**
     * This enum contains all the actions of the onboard_welcome
     */
    public enum onboard_welcome implements ZAEventProtocol {
        start_scanning(2083033308031L);

        public final long eventId;

        onboard_welcome(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region MULTIPLE_DOC_SHARE

    /**
     * This enum contains all the actions of the multiple document share
     */
    public enum MULTIPLE_DOC_SHARE implements ZAEventProtocol {
        /**
         * This is the multi-document counterpart of DOCUMENT_PREVIEW_SHARE. Names such as
         * SHARE_GDRIVE match, but every id here is separate. This enum uses SHARE_EMAIL_ACTION
         * where DOCUMENT_PREVIEW_SHARE uses EMAIL_ACTION.
         */
        SAVE_TO_GALLERY(2090800017535L),
        SHARE_DROPBOX(2090800017563L),
        SHARE_ONEDRIVE(2090800017567L),
        SHARE_OTHER_APPS(2090800017657L),
        SHARE_EXPENSE(2090800017661L),
        SHARE_EMAIL_ACTION(2090800017663L),
        SHARE_NOTEBOOK(2090800017879L),
        SHARE_WORKDRIVE(2090800017883L),
        SHARE_ACTION(2090800017891L),
        SHARE_GDRIVE(2090800017897L),
        SHARE_WORKDRIVE_COLLECTIONS(2140882470239L),
        SHARE_CRM(2140882470299L);

        public final long eventId;

        MULTIPLE_DOC_SHARE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_preview_edit_page

    /**
     * This enum contains all the actions of the document_preview_edit_page
     */
    public enum document_preview_edit_page implements ZAEventProtocol {
        edit(2082986254931L);

        public final long eventId;

        document_preview_edit_page(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region onboard_ocr

    /**
     * This enum contains all the actions of the onboard_ocr
     */
    public enum onboard_ocr implements ZAEventProtocol {
        start_scanning(2083033308019L);

        public final long eventId;

        onboard_ocr(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region log

    /**
     * This enum contains all the actions of the log
     */
    public enum log implements ZAEventProtocol {
        /**
         * The enum is named log and has one constant, setup, reached as ZAEvents.log.setup.
         */
        setup(2083033308015L);

        public final long eventId;

        log(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region MULTI_WINDOW

    /**
     * This enum contains all the actions of the MULTI_WINDOW
     */
    public enum MULTI_WINDOW implements ZAEventProtocol {
        /**
         * Eight MULTI_WINDOW_OPEN_ constants, each with its own id.
         */
        MULTI_WINDOW_OPEN_ALL_DOCUMENTS(2072248792461L),
        MULTI_WINDOW_OPEN_SIGNED_DOCUMENTS(2072248832324L),
        MULTI_WINDOW_OPEN_REMINDER_DOCUMENTS(2072248848303L),
        MULTI_WINDOW_OPEN_OCR(2072248887656L),
        MULTI_WINDOW_OPEN_TRANSLATION(2072249211581L),
        MULTI_WINDOW_OPEN_DOCUMENTS(2072249264405L),
        MULTI_WINDOW_OPEN_NEW_FOLDER(2072249281811L),
        MULTI_WINDOW_OPEN_FOLDER(2072249315019L);

        public final long eventId;

        MULTI_WINDOW(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SMART_TRANSLATE

    /**
     * This enum contains all the actions of the SMART_TRANSLATE
     *  Actions
     *      1. TRANSLATE
     *      2. CANCEL
     */
    public enum SMART_TRANSLATE implements ZAEventProtocol {
        /**
         * TRANSLATE and CANCEL also appear elsewhere under other ids.
         */
        TRANSLATE(2085258317619L),
        CANCEL(2085258317621L);

        public final long eventId;

        SMART_TRANSLATE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region workflow_add

    /**
     * This enum contains all the actions of the workflow_add
     */
    public enum workflow_add implements ZAEventProtocol {
        /**
         * This enum has sixteen lower-case constants. Several match SETTINGS_WORKFLOW names except
         * for case, yet report other ids. The constant workflow_add shares the enum's name and is
         * written workflow_add.workflow_add from outside.
         */
        workflow_action_add(2083033308241L),
        workflow_action_dropbox_select(2083033308243L),
        workflow_action_email_contact_pick(2083033308245L),
        workflow_action_email_select(2083033308247L),
        workflow_action_googledrive_select(2083033308249L),
        workflow_action_imessage_contact_pick(2083033308251L),
        workflow_action_imssage_select(2083033308253L),
        workflow_action_jpeg_toggle(2083033308255L),
        workflow_action_notebook_select(2083033308257L),
        workflow_action_onedrive_select(2083033308259L),
        workflow_action_pdf_toggle(2083033308261L),
        workflow_action_photos_select(2083033308263L),
        workflow_action_workdrive_select(2083033308265L),
        workflow_add(2083033308267L),
        workflow_cancel(2083033308269L),
        workflow_save(2083033308271L);

        public final long eventId;

        workflow_add(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region SCREEN_PROMOTION

    /**
     * This enum contains all the actions of the SCREEN_PROMOTION
     *  Actions
     *      1. PROMOTION_PROCEED
     *      2. PROMOTION_CLOSE
     */
    public enum SCREEN_PROMOTION implements ZAEventProtocol {
        PROMOTION_PROCEED(2072251422294L),
        PROMOTION_CLOSE(2072251445866L);

        public final long eventId;

        SCREEN_PROMOTION(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region HANDWRITING_DOCUMENT

    public enum HANDWRITING_DOCUMENT implements ZAEventProtocol {
        /**
         * This enum mirrors the first ten constants of TABLE_DOCUMENT under separate ids. It has
         * no counterpart to SHEET_UI_TABLE_EDIT.
         */
        CREATED(2103046214879L),
        EDIT(2103046383837L),
        SHARE(2103046383839L),
        TAGS(2103046404951L),
        MARKUP(2103046404953L),
        REMINDER(2103046404955L),
        PRINT(2103046404957L),
        MOVE(2103046404959L),
        LOCK(2103046431573L),
        TRASH(2103046431575L);

        public final long eventId;

        HANDWRITING_DOCUMENT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region privacy_policy_select

    /**
     * This enum contains all the actions of the privacy_policy_select
     */
    public enum privacy_policy_select implements ZAEventProtocol {
        /**
         * This enum shares eula, privacy_policy and terms_service with screen_inapp_terms under
         * different ids. passcode_lock_select also differs from
         * SETTINGS_PRIVACY.PASSCODE_LOCK_SELECT.
         */
        eula(2083033308041L),
        passcode_lock_select(2083033308043L),
        privacy_policy(2083033308045L),
        terms_service(2083033308047L);

        public final long eventId;

        privacy_policy_select(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region rate_us_side_panel

    /**
     * This enum contains all the actions of the rate_us_side_panel
     */
    public enum rate_us_side_panel implements ZAEventProtocol {
        /**
         * The enum and its constant share the name rate_us_side_panel, which is separate from
         * NAVIGATION_VIEW.RATE_US_SELECT.
         */
        rate_us_side_panel(2083033308051L);

        public final long eventId;

        rate_us_side_panel(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region help_side_panel

    /**
     * This enum contains all the actions of the help_side_panel
     */
    public enum help_side_panel implements ZAEventProtocol {
        /**
         * The enum and its constant share the name help_side_panel.
         */
        help_side_panel(2082986254989L);

        public final long eventId;

        help_side_panel(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ADD_STORE_PAYMENT

    /**
     * This enum contains all the actions of the ADD_STORE_PAYMENT
     */
    public enum ADD_STORE_PAYMENT implements ZAEventProtocol {
        /**
         * These three ids are separate from SUBSCRIPTION_DISPLAY's lower-case subscription_
         * constants.
         */
        SUBSCRIPTION_BASIC(2085251164777L),
        SUBSCRIPTION_STANDARD(2085251164785L),
        SUBSCRIPTION_PREMIUM(2085251164795L);

        public final long eventId;

        ADD_STORE_PAYMENT(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ICLOUD

    /**
     * This enum contains all the actions of the ICLOUD
     */
    public enum ICLOUD implements ZAEventProtocol {
        /**
         * These four ids are separate from settings_icloud's sync toggles. MANUAL_ICLOUD_SYNC is
         * not a sync setting change.
         */
        ICLOUD_RESTORE_CANCEL(2079330574935L),
        ICLOUD_RESTORE_PROCEED(2079330574955L),
        ICLOUD_RESTORE_ALERT_DISPLAYED(2079330574965L),
        MANUAL_ICLOUD_SYNC(2079952171631L);

        public final long eventId;

        ICLOUD(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region document_normal_share

    /**
     * This enum contains all the actions of the document_normal_share
     */
    public enum document_normal_share implements ZAEventProtocol {
        share_action(2082986254909L);

        public final long eventId;

        document_normal_share(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region ZIP_SHARE

    /**
     * This enum contains all the actions of the ZIP_SHARE
     */
    public enum ZIP_SHARE implements ZAEventProtocol {
        /**
         * This is one of the five share enums. It has ten constants and lacks
         * SHARE_WORKDRIVE_COLLECTIONS and SHARE_CRM, which the other four declare.
         */
        SHARE_OTHER_APPS(2078161660840L),
        SHARE_EMAIL_ACTION(2078161698320L),
        SAVE_TO_GALLERY(2078161698874L),
        SHARE_GDRIVE(2078161811274L),
        SHARE_ONEDRIVE(2078161811748L),
        SHARE_WORKDRIVE(2078161828124L),
        SHARE_NOTEBOOK(2078161828574L),
        SHARE_DROPBOX(2078161852083L),
        SHARE_EXPENSE(2078161852331L),
        SHARE_ACTION(2078162096496L);

        public final long eventId;

        ZIP_SHARE(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

    //region haptic_feedback

    /**
     * This enum contains all the actions of the haptic_feedback
     */
    public enum haptic_feedback implements ZAEventProtocol {
        /**
         * This is the only constant in this enum. Its opposite state, haptic_on, is in
         * settings_docscanner_web.
         */
        haptic_off(2082986254765L);

        public final long eventId;

        haptic_feedback(Long eventId) {
            this.eventId = eventId;
        }

        @Override
        public long getValue() {
            return eventId;
        }
    }

    //endregion

}
