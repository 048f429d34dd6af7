/*
 * Functional interface that combines a T and a U into one R.
 */
package app.functional;

/**
 * 合并器：apply
 */
public interface ValueCombiner<T, U, R> {

    R apply(T t, U u);

}
