/*
 * Supplies default or lazily built values for many unrelated callers through one Function0 whose
 * invoke switches on an integer fixed at construction. Some indexes never return a value: one
 * throws IllegalStateException, another calls o_2.b and then throws KotlinNothingValueException.
 * Others return shared constants, null or Unit, and most construct a new object on every call,
 * such as helpers, fragments, maps and lists. Index 2 assembles a Zd.f_2 from a base response
 * class, a list of response classes and a matching list of generated $serializer instances.
 * Nothing is cached between calls, so a caller that needs one instance must keep the result
 * itself.
 */
package app.db.query;

import N0.k1_2;
import N0.o_2;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.activities.BaseActivity;
import com.zoho.android.documentscanner.activities.CleanupActivity;
import com.zoho.android.documentscanner.activities.DataArrivals;
import com.zoho.android.documentscanner.activities.DocumentListActivity;
import com.zoho.android.documentscanner.activities.EditBusinessCardDetailsActivity;
import com.zoho.android.documentscanner.activities.FolderContentActivity;
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity;
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity;
import com.zoho.android.documentscanner.activities.TextOcrSearchActivity;
import com.zoho.android.documentscanner.activities.TextOcrServiceActivity;
import com.zoho.android.documentscanner.database.utils.DocumentHelper;
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper;
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper;
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper;
import com.zoho.android.documentscanner.database.utils.PageHelper;
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper;
import com.zoho.android.documentscanner.database.utils.ReminderHelper;
import com.zoho.android.documentscanner.database.utils.SyncHelper;
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment;
import com.zoho.android.documentscanner.fragments.TextOcrSearchFragment;
import com.zoho.android.documentscanner.fragments.settings.OCRLanguageListFragment;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.settings.template.TemplateModel;
import com.zoho.android.documentscanner.utils.OcrLanguageUtils;
import com.zoho.notebook_api_kit.response.AIPromptResponse;
import com.zoho.notebook_api_kit.response.APICustomSortResponse;
import com.zoho.notebook_api_kit.response.APISearchV2;
import com.zoho.notebook_api_kit.response.APISortOrderResponse;
import com.zoho.notebook_api_kit.response.AccountStatusResponse;
import com.zoho.notebook_api_kit.response.AppVersionDetailResponse;
import com.zoho.notebook_api_kit.response.AppVersionListResponse;
import com.zoho.notebook_api_kit.response.AppVersionResponse;
import com.zoho.notebook_api_kit.response.BaseResponse;
import com.zoho.notebook_api_kit.response.BoardListsModel;
import com.zoho.notebook_api_kit.response.ByokResponse;
import com.zoho.notebook_api_kit.response.CollaboratorsResponse;
import com.zoho.notebook_api_kit.response.ContactListResponse;
import com.zoho.notebook_api_kit.response.CoverListResponse;
import com.zoho.notebook_api_kit.response.CoverResponse;
import com.zoho.notebook_api_kit.response.CurrentPlanListResponse;
import com.zoho.notebook_api_kit.response.DeleteCoverResponse;
import com.zoho.notebook_api_kit.response.DeleteFromTrashResponse;
import com.zoho.notebook_api_kit.response.DeleteNoteBoardResponse;
import com.zoho.notebook_api_kit.response.DeleteNoteBookResponse;
import com.zoho.notebook_api_kit.response.DeleteTagResponse;
import com.zoho.notebook_api_kit.response.EmailInAddressResponse;
import com.zoho.notebook_api_kit.response.EmailInStatusResponse;
import com.zoho.notebook_api_kit.response.EmailListResponse;
import com.zoho.notebook_api_kit.response.EmbeddedResourceList;
import com.zoho.notebook_api_kit.response.EmbeddedResourceResponse;
import com.zoho.notebook_api_kit.response.ErrorResponse;
import com.zoho.notebook_api_kit.response.EventStateResponse;
import com.zoho.notebook_api_kit.response.ExportPasswordResponse;
import com.zoho.notebook_api_kit.response.ExportResponse;
import com.zoho.notebook_api_kit.response.FailedResource;
import com.zoho.notebook_api_kit.response.FeatureConsumptionListResponse;
import com.zoho.notebook_api_kit.response.FeatureStatusResponse;
import com.zoho.notebook_api_kit.response.FeatureTemplateListResponse;
import com.zoho.notebook_api_kit.response.FileResourceResponse;
import com.zoho.notebook_api_kit.response.FileResponse;
import com.zoho.notebook_api_kit.response.IAResponse;
import com.zoho.notebook_api_kit.response.InAppResponse;
import com.zoho.notebook_api_kit.response.InstallationResponse;
import com.zoho.notebook_api_kit.response.MigrationStatusResponse;
import com.zoho.notebook_api_kit.response.MindMapResponse;
import com.zoho.notebook_api_kit.response.NetworkResponse;
import com.zoho.notebook_api_kit.response.NoteActivitiesResponse;
import com.zoho.notebook_api_kit.response.NoteBoardInsideListResponse;
import com.zoho.notebook_api_kit.response.NoteBoardListResponse;
import com.zoho.notebook_api_kit.response.NoteBoardModel;
import com.zoho.notebook_api_kit.response.NoteBoardReorderResponse;
import com.zoho.notebook_api_kit.response.NoteBookListResponse;
import com.zoho.notebook_api_kit.response.NoteCardIdsResponse;
import com.zoho.notebook_api_kit.response.NoteCardListResponse;
import com.zoho.notebook_api_kit.response.NoteCardSharingResponse;
import com.zoho.notebook_api_kit.response.NoteCardStatusResponse;
import com.zoho.notebook_api_kit.response.NoteSizeByIdListResponse;
import com.zoho.notebook_api_kit.response.OcrResourceDetails;
import com.zoho.notebook_api_kit.response.OcrResourceResponse;
import com.zoho.notebook_api_kit.response.OfferResponse;
import com.zoho.notebook_api_kit.response.OrgPreferenceResponse;
import com.zoho.notebook_api_kit.response.OrgShareModel;
import com.zoho.notebook_api_kit.response.PhoneNumberResponse;
import com.zoho.notebook_api_kit.response.PlanDetailResponse;
import com.zoho.notebook_api_kit.response.PrivateSharedUserResponse;
import com.zoho.notebook_api_kit.response.ReUploadResourceResponse;
import com.zoho.notebook_api_kit.response.ReminderListModel;
import com.zoho.notebook_api_kit.response.ReminderStatusResponse;
import com.zoho.notebook_api_kit.response.ResourceResponse;
import com.zoho.notebook_api_kit.response.ResourceStatusResponse;
import com.zoho.notebook_api_kit.response.SearchResponse;
import com.zoho.notebook_api_kit.response.ShareErrorResponse;
import com.zoho.notebook_api_kit.response.SharedNoteBoardUpdateResponse;
import com.zoho.notebook_api_kit.response.SharedNotebookUpdateResponse;
import com.zoho.notebook_api_kit.response.SharedResourceResponse;
import com.zoho.notebook_api_kit.response.SmartContentData;
import com.zoho.notebook_api_kit.response.SmartContentListResponse;
import com.zoho.notebook_api_kit.response.StorageResponse;
import com.zoho.notebook_api_kit.response.SupportedDomainsResponse;
import com.zoho.notebook_api_kit.response.SupportedPlanListResponse;
import com.zoho.notebook_api_kit.response.SyncEventResponse;
import com.zoho.notebook_api_kit.response.SyncStatusResponse;
import com.zoho.notebook_api_kit.response.TagIdsResponse;
import com.zoho.notebook_api_kit.response.TagListResponse;
import com.zoho.notebook_api_kit.response.TranscriptResponse;
import com.zoho.notebook_api_kit.response.TrashNoteBookResponse;
import com.zoho.notebook_api_kit.response.TrashResponse;
import com.zoho.notebook_api_kit.response.UDSResponse;
import com.zoho.notebook_api_kit.response.UpdateSharedNotebookResponse;
import com.zoho.notebook_api_kit.response.UploadIdResponse;
import com.zoho.notebook_api_kit.response.UploadResourceResponse;
import com.zoho.notebook_api_kit.response.UserData;
import com.zoho.notebook_api_kit.response.UserForIdResponse;
import com.zoho.notebook_api_kit.response.UserListResponse;
import com.zoho.notebook_api_kit.response.VerifyPasswordResponse;
import com.zoho.notebook_api_kit.response.VersionListResponse;
import com.zoho.notebook_api_kit.response.WMSDomainResponse;
import com.zoho.notebook_api_kit.response.WhiteboardResponse;
import com.zoho.notebook_api_kit.response.WriteLockResponse;
import com.zoho.notebook_api_kit.response.WriterResponse;
import com.zoho.notebook_api_kit.response.ZNNoteCard;
import com.zoho.notebook_api_kit.response.ZNNotebook;
import com.zoho.notebook_api_kit.response.ZNReminder;
import com.zoho.notebook_api_kit.response.ZNTag;
import com.zoho.notebook_api_kit.response.ZNUserPassword;
import com.zoho.notebook_api_kit.response.ZNUserProfile;
import com.zoho.notebook_api_kit.response.ZUIDForFeatureResponse;
import com.zoho.scanner.engine.ui.theme.ScanThemeKt;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implements Kotlin's Function0 so an instance can be passed wherever a no-argument function is
 * expected. One class serves many unrelated defaults by picking the branch with providerIndex.
 * That index is the only state, so two instances built with the same number behave identically.
 */
public final class DefaultProvider implements Function0 {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 have their own case, and every
     * other int, negatives included, reaches the default branch.
     */
    public final int providerIndex;

    /**
     * Accepts any int with no range check. An out-of-range value is not rejected here; it only
     * selects the default branch later. For example, new DefaultProvider(42).invoke() yields a new
     * ReminderHelper.
     */
    public DefaultProvider(int i) {
        this.providerIndex = i;
    }

    /**
     * Runs the branch for providerIndex on each call and caches nothing. Branches that construct
     * objects therefore return a distinct instance every time, while Boolean.TRUE and
     * Unit.INSTANCE are the same shared objects on every call.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Used only by index 2 to hold the built result. Every other branch returns or throws
        // directly.
        Object obj;
        // Filled only in case 2. It must list the same classes, in the same order, as
        // typeParametersSerializers.
        KClass[] subclasses;
        // Filled only in case 2. Position i holds the serializer object for the class at position
        // i of subclasses.
        Zd.a_2[] typeParametersSerializers;
        // Unused locals read static fields only to force class initialization.
        switch (this.providerIndex) {
            // Index 0 yields no value: it passes this message to o_2.b and then throws.
            case 0:
                o_2.b("Unexpected call to default provider");
                // The throw ends the branch even if the call above returns, so Java sees no
                // fall-through and no value escapes. KotlinNothingValueException is the Kotlin
                // runtime's exception for a Nothing-typed call that returned.
                throw new KotlinNothingValueException();
            case 1:
                // Index 1 never returns either; it fails at once. A caller that reaches this
                // default gets an exception naming the missing local instead of a placeholder
                // value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 2:
                BaseResponse.Companion companion = BaseResponse.Companion;
                // Passed first to the Zd.f_2 constructor, ahead of the two parallel arrays built
                // next.
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(BaseResponse.class);
                // Paired position by position with the serializer array on the next line. Adding,
                // removing or reordering a class here without the same change there would pair a
                // class with the wrong serializer.
                subclasses = new KClass[]{Reflection.getOrCreateKotlinClass(AIPromptResponse.class), Reflection.getOrCreateKotlinClass(APICustomSortResponse.class), Reflection.getOrCreateKotlinClass(APISearchV2.class), Reflection.getOrCreateKotlinClass(APISortOrderResponse.class), Reflection.getOrCreateKotlinClass(AccountStatusResponse.class), Reflection.getOrCreateKotlinClass(AppVersionDetailResponse.class), Reflection.getOrCreateKotlinClass(AppVersionListResponse.class), Reflection.getOrCreateKotlinClass(AppVersionResponse.class), Reflection.getOrCreateKotlinClass(BoardListsModel.class), Reflection.getOrCreateKotlinClass(ByokResponse.class), Reflection.getOrCreateKotlinClass(CollaboratorsResponse.class), Reflection.getOrCreateKotlinClass(ContactListResponse.class), Reflection.getOrCreateKotlinClass(CoverListResponse.class), Reflection.getOrCreateKotlinClass(CoverResponse.class), Reflection.getOrCreateKotlinClass(CurrentPlanListResponse.class), Reflection.getOrCreateKotlinClass(DeleteCoverResponse.class), Reflection.getOrCreateKotlinClass(DeleteFromTrashResponse.class), Reflection.getOrCreateKotlinClass(DeleteNoteBoardResponse.class), Reflection.getOrCreateKotlinClass(DeleteNoteBookResponse.class), Reflection.getOrCreateKotlinClass(DeleteTagResponse.class), Reflection.getOrCreateKotlinClass(EmailInAddressResponse.class), Reflection.getOrCreateKotlinClass(EmailInStatusResponse.class), Reflection.getOrCreateKotlinClass(EmailListResponse.class), Reflection.getOrCreateKotlinClass(EmbeddedResourceList.class), Reflection.getOrCreateKotlinClass(EmbeddedResourceResponse.class), Reflection.getOrCreateKotlinClass(ErrorResponse.class), Reflection.getOrCreateKotlinClass(EventStateResponse.class), Reflection.getOrCreateKotlinClass(ExportPasswordResponse.class), Reflection.getOrCreateKotlinClass(ExportResponse.class), Reflection.getOrCreateKotlinClass(FailedResource.class), Reflection.getOrCreateKotlinClass(FeatureConsumptionListResponse.class), Reflection.getOrCreateKotlinClass(FeatureStatusResponse.class), Reflection.getOrCreateKotlinClass(FeatureTemplateListResponse.class), Reflection.getOrCreateKotlinClass(FileResourceResponse.class), Reflection.getOrCreateKotlinClass(FileResponse.class), Reflection.getOrCreateKotlinClass(IAResponse.class), Reflection.getOrCreateKotlinClass(InAppResponse.class), Reflection.getOrCreateKotlinClass(InstallationResponse.class), Reflection.getOrCreateKotlinClass(MigrationStatusResponse.class), Reflection.getOrCreateKotlinClass(MindMapResponse.class), Reflection.getOrCreateKotlinClass(NetworkResponse.class), Reflection.getOrCreateKotlinClass(NoteActivitiesResponse.class), Reflection.getOrCreateKotlinClass(NoteBoardInsideListResponse.class), Reflection.getOrCreateKotlinClass(NoteBoardListResponse.class), Reflection.getOrCreateKotlinClass(NoteBoardModel.class), Reflection.getOrCreateKotlinClass(NoteBoardReorderResponse.class), Reflection.getOrCreateKotlinClass(NoteBookListResponse.class), Reflection.getOrCreateKotlinClass(NoteCardIdsResponse.class), Reflection.getOrCreateKotlinClass(NoteCardListResponse.class), Reflection.getOrCreateKotlinClass(NoteCardSharingResponse.class), Reflection.getOrCreateKotlinClass(NoteCardStatusResponse.class), Reflection.getOrCreateKotlinClass(NoteSizeByIdListResponse.class), Reflection.getOrCreateKotlinClass(OcrResourceDetails.class), Reflection.getOrCreateKotlinClass(OcrResourceResponse.class), Reflection.getOrCreateKotlinClass(OfferResponse.class), Reflection.getOrCreateKotlinClass(OrgPreferenceResponse.class), Reflection.getOrCreateKotlinClass(OrgShareModel.class), Reflection.getOrCreateKotlinClass(PhoneNumberResponse.class), Reflection.getOrCreateKotlinClass(PlanDetailResponse.class), Reflection.getOrCreateKotlinClass(PrivateSharedUserResponse.class), Reflection.getOrCreateKotlinClass(ReUploadResourceResponse.class), Reflection.getOrCreateKotlinClass(ReminderListModel.class), Reflection.getOrCreateKotlinClass(ReminderStatusResponse.class), Reflection.getOrCreateKotlinClass(ResourceResponse.class), Reflection.getOrCreateKotlinClass(ResourceStatusResponse.class), Reflection.getOrCreateKotlinClass(SearchResponse.class), Reflection.getOrCreateKotlinClass(ShareErrorResponse.class), Reflection.getOrCreateKotlinClass(SharedNoteBoardUpdateResponse.class), Reflection.getOrCreateKotlinClass(SharedNotebookUpdateResponse.class), Reflection.getOrCreateKotlinClass(SharedResourceResponse.class), Reflection.getOrCreateKotlinClass(SmartContentData.class), Reflection.getOrCreateKotlinClass(SmartContentListResponse.class), Reflection.getOrCreateKotlinClass(StorageResponse.class), Reflection.getOrCreateKotlinClass(SupportedDomainsResponse.class), Reflection.getOrCreateKotlinClass(SupportedPlanListResponse.class), Reflection.getOrCreateKotlinClass(SyncEventResponse.class), Reflection.getOrCreateKotlinClass(SyncStatusResponse.class), Reflection.getOrCreateKotlinClass(TagIdsResponse.class), Reflection.getOrCreateKotlinClass(TagListResponse.class), Reflection.getOrCreateKotlinClass(TranscriptResponse.class), Reflection.getOrCreateKotlinClass(TrashNoteBookResponse.class), Reflection.getOrCreateKotlinClass(TrashResponse.class), Reflection.getOrCreateKotlinClass(UDSResponse.class), Reflection.getOrCreateKotlinClass(UpdateSharedNotebookResponse.class), Reflection.getOrCreateKotlinClass(UploadIdResponse.class), Reflection.getOrCreateKotlinClass(UploadResourceResponse.class), Reflection.getOrCreateKotlinClass(UserData.class), Reflection.getOrCreateKotlinClass(UserForIdResponse.class), Reflection.getOrCreateKotlinClass(UserListResponse.class), Reflection.getOrCreateKotlinClass(VerifyPasswordResponse.class), Reflection.getOrCreateKotlinClass(VersionListResponse.class), Reflection.getOrCreateKotlinClass(WMSDomainResponse.class), Reflection.getOrCreateKotlinClass(WhiteboardResponse.class), Reflection.getOrCreateKotlinClass(WriteLockResponse.class), Reflection.getOrCreateKotlinClass(WriterResponse.class), Reflection.getOrCreateKotlinClass(ZNNoteCard.class), Reflection.getOrCreateKotlinClass(ZNNotebook.class), Reflection.getOrCreateKotlinClass(ZNReminder.class), Reflection.getOrCreateKotlinClass(ZNTag.class), Reflection.getOrCreateKotlinClass(ZNUserPassword.class), Reflection.getOrCreateKotlinClass(ZNUserProfile.class), Reflection.getOrCreateKotlinClass(ZUIDForFeatureResponse.class)};
                // Each $serializer.INSTANCE is the generated serializer object of the class at the
                // same position in subclasses. For example, position 0 pairs AIPromptResponse with
                // AIPromptResponse.$serializer.INSTANCE, and the last position pairs
                // ZUIDForFeatureResponse with its own.
                typeParametersSerializers = new Zd.a_2[]{AIPromptResponse.$serializer.INSTANCE, APICustomSortResponse.$serializer.INSTANCE, APISearchV2.$serializer.INSTANCE, APISortOrderResponse.$serializer.INSTANCE, AccountStatusResponse.$serializer.INSTANCE, AppVersionDetailResponse.$serializer.INSTANCE, AppVersionListResponse.$serializer.INSTANCE, AppVersionResponse.$serializer.INSTANCE, BoardListsModel.$serializer.INSTANCE, ByokResponse.$serializer.INSTANCE, CollaboratorsResponse.$serializer.INSTANCE, ContactListResponse.$serializer.INSTANCE, CoverListResponse.$serializer.INSTANCE, CoverResponse.$serializer.INSTANCE, CurrentPlanListResponse.$serializer.INSTANCE, DeleteCoverResponse.$serializer.INSTANCE, DeleteFromTrashResponse.$serializer.INSTANCE, DeleteNoteBoardResponse.$serializer.INSTANCE, DeleteNoteBookResponse.$serializer.INSTANCE, DeleteTagResponse.$serializer.INSTANCE, EmailInAddressResponse.$serializer.INSTANCE, EmailInStatusResponse.$serializer.INSTANCE, EmailListResponse.$serializer.INSTANCE, EmbeddedResourceList.$serializer.INSTANCE, EmbeddedResourceResponse.$serializer.INSTANCE, ErrorResponse.$serializer.INSTANCE, EventStateResponse.$serializer.INSTANCE, ExportPasswordResponse.$serializer.INSTANCE, ExportResponse.$serializer.INSTANCE, FailedResource.$serializer.INSTANCE, FeatureConsumptionListResponse.$serializer.INSTANCE, FeatureStatusResponse.$serializer.INSTANCE, FeatureTemplateListResponse.$serializer.INSTANCE, FileResourceResponse.$serializer.INSTANCE, FileResponse.$serializer.INSTANCE, IAResponse.$serializer.INSTANCE, InAppResponse.$serializer.INSTANCE, InstallationResponse.$serializer.INSTANCE, MigrationStatusResponse.$serializer.INSTANCE, MindMapResponse.$serializer.INSTANCE, NetworkResponse.$serializer.INSTANCE, NoteActivitiesResponse.$serializer.INSTANCE, NoteBoardInsideListResponse.$serializer.INSTANCE, NoteBoardListResponse.$serializer.INSTANCE, NoteBoardModel.$serializer.INSTANCE, NoteBoardReorderResponse.$serializer.INSTANCE, NoteBookListResponse.$serializer.INSTANCE, NoteCardIdsResponse.$serializer.INSTANCE, NoteCardListResponse.$serializer.INSTANCE, NoteCardSharingResponse.$serializer.INSTANCE, NoteCardStatusResponse.$serializer.INSTANCE, NoteSizeByIdListResponse.$serializer.INSTANCE, OcrResourceDetails.$serializer.INSTANCE, OcrResourceResponse.$serializer.INSTANCE, OfferResponse.$serializer.INSTANCE, OrgPreferenceResponse.$serializer.INSTANCE, OrgShareModel.$serializer.INSTANCE, PhoneNumberResponse.$serializer.INSTANCE, PlanDetailResponse.$serializer.INSTANCE, PrivateSharedUserResponse.$serializer.INSTANCE, ReUploadResourceResponse.$serializer.INSTANCE, ReminderListModel.$serializer.INSTANCE, ReminderStatusResponse.$serializer.INSTANCE, ResourceResponse.$serializer.INSTANCE, ResourceStatusResponse.$serializer.INSTANCE, SearchResponse.$serializer.INSTANCE, ShareErrorResponse.$serializer.INSTANCE, SharedNoteBoardUpdateResponse.$serializer.INSTANCE, SharedNotebookUpdateResponse.$serializer.INSTANCE, SharedResourceResponse.$serializer.INSTANCE, SmartContentData.$serializer.INSTANCE, SmartContentListResponse.$serializer.INSTANCE, StorageResponse.$serializer.INSTANCE, SupportedDomainsResponse.$serializer.INSTANCE, SupportedPlanListResponse.$serializer.INSTANCE, SyncEventResponse.$serializer.INSTANCE, SyncStatusResponse.$serializer.INSTANCE, TagIdsResponse.$serializer.INSTANCE, TagListResponse.$serializer.INSTANCE, TranscriptResponse.$serializer.INSTANCE, TrashNoteBookResponse.$serializer.INSTANCE, TrashResponse.$serializer.INSTANCE, UDSResponse.$serializer.INSTANCE, UpdateSharedNotebookResponse.$serializer.INSTANCE, UploadIdResponse.$serializer.INSTANCE, UploadResourceResponse.$serializer.INSTANCE, UserData.$serializer.INSTANCE, UserForIdResponse.$serializer.INSTANCE, UserListResponse.$serializer.INSTANCE, VerifyPasswordResponse.$serializer.INSTANCE, VersionListResponse.$serializer.INSTANCE, WMSDomainResponse.$serializer.INSTANCE, WhiteboardResponse.$serializer.INSTANCE, WriteLockResponse.$serializer.INSTANCE, WriterResponse.$serializer.INSTANCE, ZNNoteCard.$serializer.INSTANCE, ZNNotebook.$serializer.INSTANCE, ZNReminder.$serializer.INSTANCE, ZNTag.$serializer.INSTANCE, ZNUserPassword.$serializer.INSTANCE, ZNUserProfile.$serializer.INSTANCE, ZUIDForFeatureResponse.$serializer.INSTANCE};
                // Passes an empty Annotation array, so no extra annotations are supplied. A new
                // Zd.f_2 and both arrays are rebuilt on every call to index 2, so callers that
                // reuse it should keep the returned object.
                obj = new Zd.f_2(orCreateKotlinClass, subclasses, typeParametersSerializers, new Annotation[0]);
                return obj;
            case 3:
                k1_2 compositionLocal2 = Y0.b_2.a;
                // Returns the existing value held in Y0.a_2.a rather than constructing one, so
                // every call to index 3 hands back whatever that field currently refers to.
                return Y0.a_2.a;
            case 4:
                // Delegates entirely to defaultScanColors(); whether the result is new or shared
                // is decided there, not here.
                return ScanThemeKt.defaultScanColors();
            case 5:
                // Wraps a fresh, empty LinkedHashMap, so each call gets its own map that keeps
                // insertion order. No map is shared between calls or between providers of index 5.
                return new a1.e_2(new LinkedHashMap());
            case 6:
                k1_2 compositionLocal3 = a1.i_2.a;
                // Indexes 6, 8 and 9 return null after the static read, so code consuming these
                // defaults must handle an absent value.
                return null;
            case 7:
                // Returns the boxed constant Boolean.TRUE, the same object on every call, so an
                // identity comparison with Boolean.TRUE holds.
                return Boolean.TRUE;
            case 8:
                k1_2 compositionLocal4 = c1.j_2.a;
                return null;
            case 9:
                k1_2 compositionLocal5 = c1.l.a;
                return null;
            case 10:
                BaseActivity.Companion companion2 = BaseActivity.Companion;
                // A new OcrLanguageUtils on each call; nothing from BaseActivity is passed to it.
                return new OcrLanguageUtils();
            case 11:
                int i = CleanupActivity.$stable;
                // Indexes 11, 16 and 17 return Unit.INSTANCE, Kotlin's single "no result" value,
                // and do nothing beyond the static field read.
                return Unit.INSTANCE;
            case 12:
                int i2 = DataArrivals.$stable;
                DocScanApplication.Companion.getClass();
                // Builds a TemplateModel from the context returned by the application companion's
                // getContext(). Indexes 12 and 13 use that same context and differ only in the
                // type they construct from it.
                return new TemplateModel(DocScanApplication.Companion.getContext());
            case 13:
                int i3 = DataArrivals.$stable;
                DocScanApplication.Companion.getClass();
                // A new LocalPrefs on every call, built on the same application context as index
                // 12. Two calls therefore give two separate objects over one context.
                return new LocalPrefs(DocScanApplication.Companion.getContext());
            case 14:
                DocumentListActivity.Companion companion3 = DocumentListActivity.Companion;
                // Indexes 14 and 15 read the same DocumentListActivity companion but construct
                // different helpers. Each call creates a new one.
                return new PaidPlanDetailsHelper();
            case 15:
                DocumentListActivity.Companion companion4 = DocumentListActivity.Companion;
                // Indexes 15 and 19 both yield a new FeatureMetaDataHelper and differ only in
                // which companion they read first. Changing one case does not affect the other.
                return new FeatureMetaDataHelper();
            case 16:
                int i4 = EditBusinessCardDetailsActivity.$stable;
                return Unit.INSTANCE;
            case 17:
                int i5 = EditBusinessCardDetailsActivity.$stable;
                // Same result as index 16: Unit.INSTANCE, after reading the same static field.
                return Unit.INSTANCE;
            case 18:
                int i6 = FolderContentActivity.$stable;
                NewDocumentListFragment.Companion.getClass();
                // Creates a new fragment on every call. Giving this provider to two containers
                // produces two independent fragments rather than one shared instance.
                return new NewDocumentListFragment();
            case 19:
                NewDocumentEditActivity.Companion companion5 = NewDocumentEditActivity.Companion;
                return new FeatureMetaDataHelper();
            case 20:
                int i7 = OCRLanguageSettingsActivity.$stable;
                // A new OCRLanguageListFragment on each call, with no arguments attached here.
                return new OCRLanguageListFragment();
            case 21:
                int i8 = TextOcrSearchActivity.$stable;
                TextOcrSearchFragment.Companion.getClass();
                // A new TextOcrSearchFragment on each call. Like index 18, it reads a companion
                // before constructing, and callers get independent instances.
                return new TextOcrSearchFragment();
            case 22:
                int i9 = TextOcrServiceActivity.$stable;
                // A fresh, empty raw HashMap. Unlike index 5, it keeps no insertion order and has
                // no wrapper, and its key and value types are left to the caller.
                return new HashMap();
            case 23:
                int i10 = TextOcrServiceActivity.$stable;
                // A new OcrLanguageHelper on each call. It shares its static read with index 22
                // but returns a different kind of object.
                return new OcrLanguageHelper();
            case 24:
                // Returns a new empty raw ArrayList each time, so callers never share one list.
                // This case reads no static field first.
                return new ArrayList();
            case 25:
                // Indexes 25 to 28 each build a new helper through its no-argument constructor,
                // with no static read beforehand.
                return new PageHelper();
            case 26:
                // A new DocumentHelper on each call; no state is carried between calls.
                return new DocumentHelper();
            case 27:
                // A new SyncHelper on each call, separate from any other provider's instance.
                return new SyncHelper();
            case 28:
                // A new DocumentTagJoinHelper on each call.
                return new DocumentTagJoinHelper();
            default:
                // Reached for 29 and for every value outside 0 to 28, such as -1 or 500. A
                // mistyped index therefore yields a ReminderHelper rather than an error, and a new
                // case needs a number not already used above.
                return new ReminderHelper();
        }
    }
}
