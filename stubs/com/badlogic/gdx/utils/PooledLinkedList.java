// Stand-in for libGDX's PooledLinkedList: iter(), then next() until null; remove() drops the last next().
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class PooledLinkedList<T> {
	final ArrayList<T> items = new ArrayList<T>();
	int cursor;
	T last;

	public void add(T item) {
		items.add(item);
	}

	public void iter() {
		cursor = 0;
		last = null;
	}

	public T next() {
		last = cursor < items.size() ? items.get(cursor++) : null;
		return last;
	}

	public void remove() {
		for (int i = 0; i < items.size(); i++) {
			// Drops first identical item; libGDX drops the last next().
			if (items.get(i) == last) {
				items.remove(i);
				if (i < cursor) cursor--;
				break;
			}
		}
		last = null;
	}

	public void clear() {
		items.clear();
		cursor = 0;
	}

	public int size() {
		return items.size();
	}
}
