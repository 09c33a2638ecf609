/*
 * Performs one banking step of a plank-making loop. Each run call first checks walking readiness
 * and run energy. It then either leaves the bank once logs of the configured plank type are in the
 * inventory, or opens a bank and swaps planks for more logs. In iron mode the bank is reached by
 * interacting with the nearest object, using a name and action from the string table; otherwise
 * Bank.open is used. Both static tables are filled at class load, ints first, because the string
 * table's size and slots come from the int table.
 */
package squire.planker.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.construction.SquirePlankerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(name = "Banking")
public class BankTask extends Task {
    private static int[] intTable;

    private static String[] stringTable;

    static {
        initIntTable();
        initStringTable();
    }

    private final SquirePlankerConfig config;

    @Inject
    public BankTask(SquirePlankerConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        // When the movement helper says not to walk, the call ends at once and no bank action is
        // tried this time.
        if (!Movement.shouldWalk()) {
            return intTable[0] != 0;
        }

        // Run is switched on only when it is off and energy is above the intTable[1] threshold,
        // and the toggle alone uses up this call.
        if (Movement.getRunEnergy() > intTable[1] && !Movement.isRunEnabled()) {
            Movement.toggleRun();
            return intTable[0] != 0;
        }

        // Logs already in the inventory mean banking is done, so an open bank is closed and the
        // call ends with the intTable[2] result instead of intTable[0].
        if (isNotNull(Inventory.getFirst(config.plank().getLogId()))) {
            if (Bank.isOpen()) {
                Bank.close();
            }
            return intTable[2] != 0;
        }

        if (!Bank.isOpen()) {
            if (config.ironMode()) {
                final TileObject nearest = TileObjects.getNearest(stringTable[intTable[2]]);
                // If no matching object is nearby, the step ends with the intTable[2] result
                // without opening anything.
                if (isNull(nearest)) {
                    return intTable[2] != 0;
                }
                nearest.interact(stringTable[intTable[0]]);
                return intTable[0] != 0;
            }
            // Every opening attempt ends the call, so deposit and withdraw happen only on a later
            // call that finds the bank already open.
            Bank.open();
            return intTable[0] != 0;
        }

        // Planks are deposited before logs are withdrawn so the inventory has room, and ITEM mode
        // asks for unnoted logs.
        Bank.depositAll(config.plank().getPlankId());
        Bank.withdrawAll(config.plank().getLogId(), Bank.WithdrawMode.ITEM);

        return intTable[0] != 0;
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    // Small constants used as flags, thresholds and table indices
    private static void initIntTable() {
        intTable = new int[4];
        intTable[0] = Integer.parseInt("1");
        intTable[1] = 0x83 ^ 0xc6 ^ (0x1d ^ 0x6a);
        intTable[2] = (0x21 ^ 0x4b ^ (0x45 ^ 0x34)) & (0x53 ^ 0x61 ^ (0x3c ^ 0x15) ^ -" ".length());
        intTable[3] = Integer.parseInt("2");
    }

    // Decodes the object name and action used in iron mode
    private static void initStringTable() {
        // The length is parsed from "2", allowing only slots 0 and 1, so intTable[0] and
        // intTable[2] must stay in that range.
        stringTable = new String[intTable[3]];
        stringTable[intTable[2]] = decrypt("", "");
        stringTable[intTable[0]] = decodeXor("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Base64 input decrypted with a cipher keyed by the key's digest
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intTable[3] is parsed from "2", which is Cipher.DECRYPT_MODE. Any failure is printed
            // and leaves null in the string table slot.
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64 input XORed character by character with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] chars = encoded.toCharArray();
        // Both counters start at intTable[2] and rise together, so the key wraps by modulo. An
        // empty key throws from the modulo, since nothing is caught here.
        int keyIndex = intTable[2];
        int length = chars.length;
        int index = intTable[2];
        while (BankTask.lessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (-" ".length() < "  ".length() % ((149 ^ 131) >>> "  ".length())) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }
}
