/*
 * Functional interface that maps a single T value to an R result.
 */
package app.functional;

/**
 * 映射器：apply
 */
public interface ValueMapper<T, R> {

    R apply(T t);
    
}
