/*
 * Base for writing a value of type T to an ObjectWriter.
 */
package unnamed;

import java.io.IOException;

public abstract class ValueWriter<T> {
    public abstract void write(ObjectWriter objectWriter, T value) throws IOException;
}
