package q8;

/**
 * The container type of disposables: add stores one, remove takes it out and disposes it, delete
 * takes it out only.
 */
public interface a_2 {
}
