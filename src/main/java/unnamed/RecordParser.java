/*
 * Splits each sector into 128-byte records and builds one object per record from the type byte at
 * offset 66. Unknown types get a null entry, so list positions match record numbers across all
 * sectors, and each record receives its own list index.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordParser {
    private RecordParser() {
    }

    public static List parseRecords(Sector[] sectors)
            throws IOException {
        List records = new ArrayList();
        for (int i = 0; i < sectors.length; i++) {
            byte[] sectorData = sectors[i].getData();
            // Bytes left over beyond the last full 128 are ignored, so a 300-byte sector yields
            // two records.
            int recordCount = sectorData.length / 128;
            int offset = 0;
            for (int j = 0; j < recordCount; j++) {
                // The byte is signed, so values of 0x80 and up become negative and fall to the
                // null branch.
                int recordType = sectorData[(offset + 66)];
                switch (recordType) {
                    case 1:
                        records.add(new NameTree(records.size(), sectorData, offset));

                        break;
                    case 2:
                        records.add(new StorageEntry(records.size(), sectorData, offset));

                        break;
                    case 5:
                        records.add(new DefaultTag(records.size(), sectorData, offset));

                        break;
                    default:
                        records.add(null);

                        break;
                }
                offset += 128;
            }
        }
        return records;
    }
}
