package com.elranor.jnb.publics.adapter;

/**
 * Generic item source for a wheel. T is the type returned by getItem and accepted by indexOf.
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of the given item.
     *
     * @param o the item
     * @return the index of the item
     */
    int indexOf(T o);

}
