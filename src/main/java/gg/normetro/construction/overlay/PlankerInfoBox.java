/*
 * Draws a small bottom-left overlay panel and offers an hourly-rate helper. The panel shows a
 * title, a line of fixed text, the time since the plugin started and the task manager's current
 * task name. All texts and most sizes come from two static tables filled once at class load. The
 * int table of constants is filled first, then the string table, whose entries come from the three
 * decoding helpers. The constructor keeps the plugin's task manager, and each render call adds the
 * panel children before handing drawing to the base OverlayPanel.
 */
package gg.normetro.construction.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.construction.SquirePlankerConfig;
import gg.normetro.construction.SquirePlankerPlugin;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class PlankerInfoBox extends OverlayPanel {
    private final SquirePlankerConfig config;
    /**
     * Must be filled before stringTable, because the string table's length, its slot indices and
     * the cipher mode all read from this array.
     */
    private static int[] intTable;

    private static String[] stringTable;
    private final TaskManager taskManager;

    private static final String label;

    static {
        // This order is required: initStringTable sizes and indexes its array from intTable, and
        // label indexes both tables, so either call moved earlier would read a null array.
        initIntTable();
        initStringTable();
        label = stringTable[intTable[8]];
    }

    private final SquirePlankerPlugin plugin;

    @Inject
    private PlankerInfoBox(SquirePlankerPlugin plugin, SquirePlankerConfig config) {
        this.plugin = plugin;
        // The task manager is read once here, so render always asks the manager the plugin
        // returned at construction time.
        this.taskManager = plugin.getManager();
        this.config = config;

        setPosition(OverlayPosition.BOTTOM_LEFT);
        setPriority(OverlayPriority.LOW);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        final Instant now = Instant.now();
        // Elapsed time is measured again from the plugin's start instant on every frame, so the
        // runtime line moves forward without a stored counter.
        final Duration runtime = Duration.between(plugin.getStarted(), now);

        // All four border insets share one constant from the table.
        panelComponent.setBorder(new Rectangle(intTable[0], intTable[0], intTable[0], intTable[0]));
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[intTable[1]])
                .build());

        // Both sides of this line are fixed table texts, unlike the two lines below, which are
        // recomputed every frame.
        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intTable[2]])
                .right(stringTable[intTable[3]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intTable[4]])
                .right(Time.format(runtime))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intTable[5]])
                .right(taskManager.getCurrentTask())
                .build());

        // The width is the sum of two table constants, and the height uses intTable[1], which is
        // parsed from "0".
        panelComponent.setPreferredSize(new Dimension(intTable[6] + intTable[7], intTable[1]));

        // The base OverlayPanel draws the children added above and returns the resulting size.
        return super.render(graphics);
    }

    // Extrapolates the given amount to an hourly rate based on the time since the plugin started
    public long perHour(int value) {
        final Instant now = Instant.now();
        final Duration runtime = Duration.between(plugin.getStarted(), now);
        // A zero runtime returns 0 instead of dividing by zero. Otherwise the value is scaled by
        // one hour in milliseconds over the elapsed milliseconds: 300 items after 30 minutes gives
        // 300 * 3,600,000 / 1,800,000 = 600. The result is cast to int before it is widened to the
        // long return type.
        return !runtime.isZero() ? (int) ((double) value * Duration.ofHours(1L).toMillis() / runtime.toMillis()) : 0;
    }

    // Small constants used as sizes and table indices
    private static void initIntTable() {
        intTable = new int[11];
        intTable[0] = 0xaa ^ 0xa0;
        intTable[1] = Integer.parseInt("0");
        intTable[2] = Integer.parseInt("1");
        intTable[3] = Integer.parseInt("2");
        intTable[4] = Integer.parseInt("3");
        intTable[5] = 86 + 63 - -30 + 10 ^ 30 + 14 - -37 + 104;
        intTable[6] = -(~0x432a & 0x5fbf) & (~0x2229 & 0x3fbf);
        intTable[7] = 124 + 78 - 93 + 40 ^ 105 + 96 - 99 + 27;
        intTable[8] = 0x2b ^ 0x1e ^ (0x4a ^ 0x7a);
        intTable[9] = 0x6 ^ 0x0;
        intTable[10] = 0xfe ^ 0x97 ^ (0x71 ^ 0x10);
    }

    // Decodes the overlay's texts
    private static void initStringTable() {
        stringTable = new String[intTable[9]];
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[2]] = decrypt("", "");
        stringTable[intTable[3]] = decodeXor("", "");
        stringTable[intTable[4]] = decrypt("", "");
        stringTable[intTable[5]] = decrypt("", "");
        stringTable[intTable[8]] = decrypt("", "");
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    // Base64 input decrypted with DES, keyed by the first bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut with Arrays.copyOf to intTable[10] bytes to give the DES key. Any
            // failure in the digest, cipher or Base64 steps is printed and yields null instead of
            // throwing.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[3] is parsed from "2", which is Cipher.DECRYPT_MODE, so the cipher turns
            // the Base64-decoded bytes back into text.
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64 input decrypted with a cipher keyed by the key's digest
    private static String decrypt(String encoded, String key) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key without trimming it. Errors
            // are caught and reported the same way, returning null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64 input XORed character by character with the repeating key
    private static String decodeXor(String encoded, String key) {
        // The Base64 layer is removed first, so the XOR works on the decoded characters, not on
        // the encoded text.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] chars = encoded.toCharArray();
        // Both counters start at intTable[1], parsed from "0", and advance together, so the key
        // repeats: with a three-character key, input character 4 reuses key character 1. An empty
        // key makes the modulo divide by zero and throw, because this method catches nothing.
        int keyIndex = intTable[1];
        int length = chars.length;
        int index = intTable[1];
        while (PlankerInfoBox.lessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (" ".length() <= (31 & 19 & 17 ^ 68 & 107 ^ 40 | "  ".length())) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }
}
