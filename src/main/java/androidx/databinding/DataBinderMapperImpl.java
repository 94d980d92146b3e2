package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which adds those of its feature
 * modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garvirio.emee.DataBinderMapperImpl());
    }
}
