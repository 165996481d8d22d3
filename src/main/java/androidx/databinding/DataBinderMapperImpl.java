package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by this name: it joins this app's mapper, which
 * brings in the sign SDK's and the base adapters' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zoho.android.documentscanner.DataBinderMapperImpl());
    }
}
