package androidx.databinding;

/**
 * The app's merged binder mapper, which DataBindingUtil loads: it hands on to the app module's
 * mapper and, through it, to that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obneria.amanvpn.DataBinderMapperImpl());
    }
}
