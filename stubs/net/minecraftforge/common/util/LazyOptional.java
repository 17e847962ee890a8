// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	private final NonNullSupplier<T> supplier;
	private T resolved;

	private LazyOptional(NonNullSupplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
		return supplier == null ? empty() : new LazyOptional<>(supplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private synchronized T getValue() {
		// A null from the supplier reads as absent here, whereas Forge's LazyOptional throws
		// IllegalStateException.
		if (resolved == null && supplier != null)
			resolved = supplier.get();
		return resolved;
	}

	public boolean isPresent() {
		return getValue() != null;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T val = getValue();
		if (val != null)
			consumer.accept(val);
	}

	public T orElse(T other) {
		T val = getValue();
		return val != null ? val : other;
	}
}
