/*
 * Wraps a stream so that, once mark(readlimit) is called, reads, skips and available() stop after
 * readlimit bytes, which keeps a later reset() within the marked range. Each read or skip first
 * asks getBytesToRead for a clamped count, then passes the count actually consumed to
 * updateAvailableBytesAfterRead. reset() removes the limit until the next mark().
 */
package com.bumptech.glide.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkEnforcingInputStream extends FilterInputStream {
  // Bytes still readable since the last mark(), or Integer.MIN_VALUE when no mark is set.
  private int availableBytes = Integer.MIN_VALUE;

  public MarkEnforcingInputStream(InputStream inputStream) {
    super(inputStream);
  }

  // Clamps a request to the bytes left under the mark; -1 when none are left.
  private long getBytesToRead(long byteCount) {
    if (availableBytes == 0) {
      return -1;
    } else if (availableBytes == Integer.MIN_VALUE) {
      return byteCount;
    } else {
      // Example: after mark(10) and 4 bytes read, availableBytes is 6, so a request for 8 is cut
      // to 6 and a request for 3 stays 3.
      return byteCount > availableBytes ? availableBytes : byteCount;
    }
  }

  // Deducts the bytes actually consumed from the bytes left under the mark.
  private void updateAvailableBytesAfterRead(long bytesRead) {
    // The -1 check keeps an end-of-stream result from adding 1 back to the remaining count.
    if (availableBytes != Integer.MIN_VALUE && bytesRead != -1) {
      availableBytes -= bytesRead;
    }
  }

  @Override
  public int available() throws IOException {
    if (availableBytes == Integer.MIN_VALUE) {
      return super.available();
    } else {
      return Math.min(availableBytes, super.available());
    }
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    // A new mark replaces any earlier limit, so the count restarts from readlimit.
    this.availableBytes = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (getBytesToRead(1) == -1) {
      return -1;
    }
    int read = super.read();
    // One byte is deducted even when super.read() returns -1 at end of stream.
    updateAvailableBytesAfterRead(1);
    return read;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    // The cast cannot overflow, because the clamped value is never larger than len.
    int lenToRead = (int) getBytesToRead(len);
    if (lenToRead == -1) {
      return -1;
    }
    int read = super.read(b, off, lenToRead);
    updateAvailableBytesAfterRead(read);
    return read;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // Reads after reset() are unbounded again until mark() is called.
    this.availableBytes = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long adjustedByteCount = getBytesToRead(byteCount);
    if (adjustedByteCount == -1) {
      // skip reports a count of bytes, so an exhausted limit gives 0 rather than -1.
      return 0;
    }
    long read = super.skip(adjustedByteCount);
    updateAvailableBytesAfterRead(read);
    return read;
  }
}
