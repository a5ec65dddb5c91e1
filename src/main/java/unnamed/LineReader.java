package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a UTF-8 text resource of the application's JAR line by line; reset starts it again.
 */
public final class LineReader {
    private final String path;
    private String text = null;
    private int position = 0;

    public LineReader(String path) {
        this.path = path;
    }

    /**
     * Gives the next line without its "\n" or "\r\n", or null at the end. The resource is read
     * whole on the first call; a missing one throws IOException.
     */
    public String readLine() throws IOException {
        if (this.text == null) {
            InputStream in = this.getClass().getResourceAsStream(this.path);
            if (in == null) {
                throw new IOException("No resource " + this.path);
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int count;
            try {
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
            this.text = new String(out.toByteArray(), "UTF-8");
        }

        if (this.position >= this.text.length()) {
            return null;
        }

        int end = this.text.indexOf('\n', this.position);
        if (end < 0) {
            end = this.text.length();
        }

        String line = this.text.substring(this.position, end);
        this.position = end + 1;
        if (line.endsWith("\r")) {
            line = line.substring(0, line.length() - 1);
        }
        return line;
    }

    public void reset() {
        this.position = 0;
    }

    /**
     * Splits at the first "::" into {key, value}; a line without it gives {"", line}.
     */
    public static String[] split(String line) {
        int at = line.indexOf("::");
        if (at < 0) {
            return new String[]{"", line};
        }

        return new String[]{line.substring(0, at), line.substring(at + 2)};
    }

    /**
     * Keeps a leading "+" and the digits. Example: "+54 (11) 4555-1234" gives "+541145551234".
     */
    public static String toPhoneNumber(String text) {
        if (text == null) {
            return null;
        }

        StringBuffer number = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || (c == '+' && number.length() == 0)) {
                number.append(c);
            }
        }
        return number.toString();
    }
}
