package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil asks. It merges the module mappers; each brings its
 * dependencies through collectDependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valneria.sell.DataBinderMapperImpl());
    addMapper(new com.valneria.home.DataBinderMapperImpl());
    addMapper(new com.valneria.mine.DataBinderMapperImpl());
  }
}
