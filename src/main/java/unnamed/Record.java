/*
 * Parses a page's lines into lists of values keyed by the first entry of Fields.keys that prefixes
 * each line's lowercased first field. Values of keys h, i and j are read as fixed-position day,
 * month, year, hour and minute. They are stored as epoch milliseconds in the default time zone.
 * getValue returns the first value stored for a key.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public final class Record {
  /**
   * Maps each key to a Vector of its string values in file order.
   */
  private Hashtable values = new Hashtable();
  public Record(LineReader reader) {
    try {
      this.parseLines(reader);
    } catch (IOException e) {
    }
  }
    
  private void parseLines(LineReader reader)
    throws IOException {
    reader.reset();
    String line;
    while ((line = reader.readLine()) != null) {
      String[] split = LineReader.split(line);
      String first = split[0];
      // The first matching key wins because of the break, so key order in Fields.keys decides
      // overlapping prefixes.
      for (int i = 0; i < Fields.keys.length; i++) {
        String key = Fields.keys[i];
        if (first.toLowerCase().startsWith(key)) {
          String value = split[1];
          Vector list = this.getValues(key);
          if ((!"h".equals(key)) && (!"i".equals(key)) && (!"j".equals(key))) {
            list.addElement(value);
          } else {
            try {
              // Positions 0-1 hold the day, 3-4 the month, 6-9 the year, 11-12 the hour and 14-15
              // the minute; the separator characters are not checked.
              String dayText = value.substring(0, 2);
              String monthText = value.substring(3, 5);
              String yearText = value.substring(6, 10);
              String hourText = value.substring(11, 13);
              String minuteText = value.substring(14, 16);
              Calendar calendar = Calendar.getInstance();
              int month = Integer.valueOf(monthText).intValue();
              // Month 1 to 12 becomes Calendar's zero-based 0 to 11.
              calendar.set(Calendar.MONTH, month == 1 ? 0 : month == 2 ? 1 : month == 3 ? 2 : month == 4 ? 3 : month == 5 ? 4 : month == 6 ? 5 : month == 7 ? 6 : month == 8 ? 7 : month == 9 ? 8 : month == 10 ? 9 : month == 11 ? 10 : month == 12 ? 11 : -1);
              calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dayText).intValue());
              calendar.set(Calendar.YEAR, Integer.valueOf(yearText).intValue());
              calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hourText).intValue());
              calendar.set(Calendar.MINUTE, Integer.valueOf(minuteText).intValue());
              calendar.set(Calendar.SECOND, 0);
              calendar.set(Calendar.MILLISECOND, 0);
              Date date = calendar.getTime();
              list.addElement(String.valueOf(date.getTime()));
            } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
              // A value that does not fit is skipped; the lines around it stay.
            }
          }
          
          // Stored back each time because getValues returns a fresh unstored Vector for a new key.
          this.values.put(key, list);
          break;
        }
      }
    }
  }
  
  public final boolean hasPrimaryField() {
    return getValue("a") != null;
  }
    
  public final boolean hasTimestamp() {
    String time = getValue("h");
    return (time != null) && (1 < time.length());
  }
  
  
  private Vector getValues(String key) {
    Object value = this.values.get(key);
    if (value == null) {
      value = new Vector();
    }
    return (Vector)value;
  }
  
  /**
   * Returns null when the key has no values.
   */
  public final String getValue(String key) {
    Vector vec = getValues(key);
    if (vec == null) {
      return null;
    }
    if (vec.size() == 0) {
      return null;
    }
    return (String)vec.elementAt(0);
  }
}
