package exquisite.artfully.adapter;

/**
 * An item source.
 */
public interface ItemSource {
}
