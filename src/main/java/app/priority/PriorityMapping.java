/*
 * Two-way lookup between Priority values and small integers, filled once when the class loads. The
 * HashMap gives the integer for a Priority, and the SparseArray is built from it as the reverse
 * index, so both hold the same three pairs.
 */
package app.priority;

import android.util.SparseArray;


import java.util.HashMap;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {

  public static final SparseArray priorityByValue = new SparseArray();
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : valueByPriority.keySet()) {
            // append accepts keys in any order, which matters because HashMap iteration order is
            // unspecified.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    if (value == null) {
      // Any Priority other than the three mapped throws here rather than falling back to a
      // default.
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority fromValue(int priorityValue) {
    Priority priority = (Priority) priorityByValue.get(priorityValue);
    if (priority == null) {
      // For example, 2 returns HIGHEST, while 7 throws.
      throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
    }
    return priority;
  }
}
