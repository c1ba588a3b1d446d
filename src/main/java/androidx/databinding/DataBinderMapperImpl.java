package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil creates by this name: it holds the mapper
 * of the home module, which brings those of the modules it depends on (base, the libraries).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelretor.home.DataBinderMapperImpl());
  }
}
