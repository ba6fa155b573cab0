package app.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/** Interface to get encode strategy from ResourceEncoder. */
public interface StrategyResourceEncoder<T> extends ResourceEncoder<Resource<T>> {

  /** Returns the {@link EncodeStrategy} for an {@link ResourceEncoder}. */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
