/*
 * Routes data-binding lookups to the app's generated mapper by registering it as the only
 * sub-mapper of the merged mapper.
 */
package androidx.databinding;

/**
 * What the data-binding plug-in generates in every app: DataBindingUtil instantiates this class,
 * which hands the app's own mapper on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new best.ender.craft.school.mod.DataBinderMapperImpl());
  }
}
