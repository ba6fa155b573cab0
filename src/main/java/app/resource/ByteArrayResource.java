/*
 * Wraps a byte array as a Glide Resource and reports its length as the size; recycle does nothing,
 * so the array is not released or reused.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    // A null array fails here with NullPointerException instead of later in get() or getSize().
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
