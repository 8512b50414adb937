package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil looks up: the app module's mapper, which brings in the
 * library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garnovan.easytaxi.android.driver.DataBinderMapperImpl());
  }
}
