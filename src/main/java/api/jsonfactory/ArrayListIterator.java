/*
 * Walks a BackingList in both directions through the ListIterator interface, reading each element
 * by index. The cursor sits between positions, and the list size is captured once at construction,
 * so hasNext, next and previous all compare against that snapshot. add and set are rejected, which
 * makes the iterator read-only.
 */
package api.jsonfactory;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ArrayListIterator extends iterators.BaseIterator implements ListIterator {
  public final int size;
  public int cursor;
  public final BackingList list;

  /**
   * The start index may run from 0 to size inclusive; for a 3-element list, i = 3 puts the cursor
   * after the last element, so hasNext is false and previous returns index 2.
   */
  public ArrayListIterator(BackingList list, int i) {
    super(3);
    this.size = list.size();
    if (i < 0 || i > this.size) {
      throw new IndexOutOfBoundsException(Preconditions.indexMessage(i, this.size, "index"));
    }
    this.cursor = i;
    this.list = list;
  }

  public final Object elementAt(int index) {
    return this.list.get(index);
  }
  @Override
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      int i = this.cursor;
      this.cursor = i + 1;
      return elementAt(i);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final Object previous() {
    if (hasPrevious()) {
      int i = this.cursor - 1;
      this.cursor = i;
      return elementAt(i);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int previousIndex() {
    // At cursor 0 this gives -1.
    return this.cursor - 1;
  }

  @Override
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
