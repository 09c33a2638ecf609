/*
 * Teleports between a house and another destination, and runs only while the spell option is off.
 * Carrying logs with an object matching two stored names nearby, it uses the house-teleport spell
 * widget. Carrying no logs with no such object nearby, iron mode may teleport through a matching
 * object first, and otherwise it casts Camelot Teleport. Every text it needs is decoded once at
 * class load into a shared array and read through index slots.
 */
package squire.planker.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;
import gg.normetro.construction.SquirePlankerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDescriptor(name = "Teleporting", priority = 5)
public class TeleportingTask extends Task
{

    static {
        // The integer table must be filled first because the string setup reads it for the array
        // size and every index.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Hashes the password, keeps the first intConstants[9] (8) bytes of the digest as the DES key,
     * then Base64-decodes the input and runs the cipher in mode 2, Cipher.DECRYPT_MODE. On any
     * exception it prints the stack trace and returns null.
     */
    private static String decryptDes(String encryptedData, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Works like decryptDes, but the whole digest becomes the key. It also returns null after
     * printing the trace on failure.
     */
    private static String decryptCipher(String encryptedData, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[1], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Base64-decodes the input, then XORs each character with the password character at the same
     * position modulo its length. With a three-character password, the fourth character reuses
     * password[0].
     */
    private static String decodeXor(String encryptedData, String password) {
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] passwordArray = password.toCharArray();
        int passwordIndex = intConstants[0];
        for (char current : encryptedData.toCharArray()) {
            char decryptedChar = (char) (current ^ passwordArray[passwordIndex % passwordArray.length]);
            decrypted.append(decryptedChar);
            passwordIndex++;
        }
        return String.valueOf(decrypted);
    }


    
    @Inject
    public TeleportingTask(SquirePlankerConfig config) {

        this.config = config;
    }

    private static boolean isNotNull(Object obj) { return obj != null; }

    private static int[] intConstants;

    private static String[] stringConstants;

    private final SquirePlankerConfig config;

    private static boolean isNull(Object obj) {
        return obj == null;
    }
    public boolean run()
    {

        if (config.spell()) {
            return intConstants[0] != 0;
        }

        // Looks up the nearest object whose name is one of the strings in slots 0 and 1.
        TileObject portalNexus = TileObjects.getNearest(stringConstants[intConstants[0]], stringConstants[intConstants[2]]);

        if (Inventory.contains(config.plank().getLogId()) && isNotNull(portalNexus)) {
            Widget teleWidget = Widgets.get(SpellBook.Standard.TELEPORT_TO_HOUSE.getWidget());
            if (isNotNull(teleWidget)) {

                String action = stringConstants[intConstants[1]];
                // If the widget offers the action stored in slot 2, the slot 3 text is used;
                // otherwise the slot 4 text is used.
                if (teleWidget.hasAction(candidate -> action.equals(candidate))) {
                    teleWidget.interact(stringConstants[intConstants[3]]);
                } else {
                    teleWidget.interact(stringConstants[intConstants[4]]);
                }
                // Waits 5, then returns true.
                sleep(intConstants[5]);
                return intConstants[2] != 0;
            }
        } else if (!Inventory.contains(config.plank().getLogId()) && isNull(portalNexus)) {
            if (config.ironMode()) {
                // Matches the nearest object whose name contains either the slot 7 or the slot 8
                // string.
                TileObject toTele = TileObjects.getNearest(obj ->
                {
                    if (!obj.getName().contains(stringConstants[intConstants[8]]) && !obj.getName().contains(stringConstants[intConstants[9]])) {
                        return intConstants[0] != 0;
                    } else {
                        return intConstants[2] != 0;
                    }
                });
                // On an all-PK world it logs the slot 5 message and returns false, even when a
                // matching object was found.
                if (Worlds.getCurrentWorld().isAllPkWorld()){
                    Log.info(stringConstants[intConstants[5]]);
                    return intConstants[0] != 0;
                }
                if (isNotNull(toTele)) {
                    // Uses the first action containing the slot 6 string, and returns before the
                    // Camelot cast.
                    toTele.interact(name -> name.contains(stringConstants[intConstants[7]]));
                    return intConstants[2] != 0;
                }
            }

            // Reached when iron mode is off or no matching object exists.
            Magic.cast(SpellBook.Standard.CAMELOT_TELEPORT);

            // Waits 15 in slow mode and 5 otherwise.
            sleep(config.slowmode() ? intConstants[6] : intConstants[5]);

        }
        // Also reached when neither branch applies, for example when logs are carried but no
        // matching object is near.
        return intConstants[2] != 0;
    }

    /**
     * Slot 0 is 0, which run compares with zero to get false. Slots 1 to 9 hold 2, 1, 3, 4, 5, 15,
     * 6, 7 and 8, used as indices, sleep lengths and a key length. Slot 10 holds 9, the size of
     * the string table.
     */
    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = (228 ^ 191) & ~(73 ^ 18);
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 182 ^ 178;
        intConstants[5] = 23 ^ 18;
        intConstants[6] = 165 ^ 170;
        intConstants[7] = 20 ^ 18;
        intConstants[8] = 184 ^ 191;
        intConstants[9] = 106 ^ 98;
        intConstants[10] = 138 ^ 131;
    }

    private static void initStringConstants(){
        // Nine slots, and each of indices 0 to 8 is assigned exactly once below.
        stringConstants = new String[intConstants[10]];

        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptCipher("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decodeXor("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptCipher("", "");
        stringConstants[intConstants[7]] = decodeXor("", "");
        stringConstants[intConstants[8]] = decryptDes("", "");
        stringConstants[intConstants[9]] = decryptCipher("", "");
    }
}
