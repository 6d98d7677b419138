package androidx.databinding;

/**
 * Written by an app build, not held by any AAR: DataBindingUtil creates it. The newslist mapper
 * brings the common, base and base-adapters mappers through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
  }
}
