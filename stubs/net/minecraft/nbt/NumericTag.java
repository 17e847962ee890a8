// Stand-in for Minecraft's NumericTag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number getAsNumber();

	public double getAsDouble() {
		return getAsNumber().doubleValue();
	}

	public byte getAsByte() {
		return getAsNumber().byteValue();
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber());
	}

	@Override
	public int hashCode() {
		return getAsNumber().hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
