/*
 * Adds one mapper at construction; MergedDataBinderMapper then pulls in that mapper's dependencies
 * and asks each of them in turn.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pridavel.dth.DataBinderMapperImpl());
  }
}
