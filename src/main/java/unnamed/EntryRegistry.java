package unnamed;

import com.drew.imaging.ico.IcoMetadataReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Registry for encoded entries.
 */
public final class EntryRegistry {
	// Mapping of names to entries
	private final Map entriesByName;
	// Mapping of codes (Integers) to entries, excluding obsolete entries
	private final Map entriesByCode;
	// Contains the codes of the active entries.
	private final Set activeCodes;
	// The maximum assigned code thus far
	private int maxCode = -1;

	/**
	 * Constructor.
	 * @param capacity  the initial expected capacity of the registry.
	 */
	public EntryRegistry(int capacity) {
		entriesByName = new HashMap((capacity * 3) / 2);
		entriesByCode = new HashMap((capacity * 3) / 2);
		activeCodes = new HashSet();
	}

	/**
	 * Registers an entry.  If {@code markActive} is {@code true} then
	 * the registration attempt may cause an already present entry with the
	 * same code or name to be replaced.
	 * @param code      the code of the entry.
	 * @param name      the name of the entry.
	 * @param width     the width of the entry.
	 * @param height    the height of the entry.
	 * @param bitsPerPixel the bits per pixel of the entry.
	 * @param raw       the raw data of the entry.
	 * @param markActive  {@code true} to mark the entry active.
	 * @throws RuntimeException thrown if no suitable entry can be registered.
	 */
	public void register(
		final int code,
		final String name,
		final int width,
		final int height,
		final byte bitsPerPixel,
		final byte[] raw,
		final boolean markActive
	) {
		final RegistryEntry registryEntry =
			new RegistryEntry(
				code, name, width, height, bitsPerPixel, raw
			);
		final Integer codeBox = Integer.valueOf(code);

		if (code > maxCode)
			maxCode = code;

		RegistryEntry oldRegistryEntry = (RegistryEntry)entriesByName.get(name);

		if (oldRegistryEntry != null) {
			if (!markActive || !activeCodes.contains(codeBox))
				throw new RuntimeException(
					IcoMetadataReader.F("") +
					name +
					""
				);
				
			entriesByCode.remove(
				Integer.valueOf(oldRegistryEntry.getCode())
			);
		}

		oldRegistryEntry = (RegistryEntry)entriesByCode.get(codeBox);

		if (oldRegistryEntry != null) {
			if (!markActive || !activeCodes.contains(codeBox))
				throw new RuntimeException(
					StringDecryptorA.decrypt("") +
					code +
					IcoMetadataReader.F("")
				);
				
			entriesByName.remove(oldRegistryEntry.getName());
		}

		if (markActive)
			activeCodes.add(codeBox);

		entriesByCode.put(
			codeBox,
			registryEntry
		);

		entriesByName.put(
			name,
			registryEntry
		);
	}

	/**
	 * Builds the completed registry.
	 * @return a {@code RegistryTable} instance.
	 */
	public RegistryTable buildTable() {
		final RegistryEntry[] table = new RegistryEntry[entriesByName.size()];
		entriesByName.values().toArray(table);
		final RegistryEntry[] codeTable = new RegistryEntry[maxCode + 1];

		for (int i = 0; i < table.length; i++) {
			final RegistryEntry registryEntry = table[i];
			codeTable[registryEntry.getCode()] = registryEntry;
		}

		return new RegistryTable(codeTable, entriesByName);
	}
}
