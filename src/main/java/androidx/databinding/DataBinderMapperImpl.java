/*
 * Registers the app module's generated mapper with the merged mapper when constructed, so layout
 * lookups reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper, which knows the
 * app's data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brimelor.rediodramas.DataBinderMapperImpl());
    }
}
