package androidx.databinding;

/**
 * The app's merged binder mapper, which DataBindingUtil loads: it hands on to the app module's
 * mapper and, through it, to that mapper's dependencies, and to the mapper of the bindings in
 * the databinding package.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The app module's mapper is added first, then the databinding package mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.obneria.amanvpn.DataBinderMapperImpl());
        addMapper(new databinding.DataBinderMapperImpl());
    }
}
