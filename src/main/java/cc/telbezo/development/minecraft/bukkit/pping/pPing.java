package cc.telbezo.development.minecraft.bukkit.pping;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class pPing extends JavaPlugin implements CommandExecutor {

    private static pPing instance;
    private static int[] intConstants;
    private static String[] stringConstants;
    static {
        initIntConstants();
        initStringConstants();
    }
    
    private static void initIntConstants() {
        intConstants = new int[13];
        intConstants[0] = " ".length();
        intConstants[1] = (0x48 ^ 0x55) & ~(0xb1 ^ 0xac);
        intConstants[2] = "  ".length();
        intConstants[3] = 108 + 23 - 115 + 155 ^ 98 + 48 - 49 + 44;
        intConstants[4] = "   ".length();
        intConstants[5] = 0xa2 ^ 0xa6;
        intConstants[6] = 155 + 28 - 27 + 4 ^ 6 + 11 - -60 + 88;
        intConstants[7] = 0x46 ^ 0x40;
        intConstants[8] = 86 + 50 - 65 + 69 ^ 48 + 63 - 29 + 57;
        intConstants[9] = 0x37 ^ 0x62 ^ (0xef ^ 0xb2);
        intConstants[10] = 0xed ^ 0xaa ^ (0xdc ^ 0x92);
        intConstants[11] = 0x1a ^ 0x10;
        intConstants[12] = 0xb8 ^ 0xb3;
    }
    
    private static void initStringConstants() {
        stringConstants = new String[intConstants[12]];
        stringConstants[intConstants[1]] = decryptAes("e+9EBZWnzKA790Ls2ibo/A==", "SiRu");
        stringConstants[intConstants[0]] = decryptAes("HSnuI9hxyI4MtctimPZoRQ==", "EjxK");
        stringConstants[intConstants[2]] = decryptAes("/GF75DNY4Vc1ir2lGwVJ9w==", "SoTk");
        stringConstants[intConstants[4]] = decryptDes("1SY+JIrcZ4Ak/vovGpYX5w==", "IQry");
        stringConstants[intConstants[5]] = decryptXor("AxApHV4KIhYV", "syGz");
        stringConstants[intConstants[6]] = decryptDes("v3FiCXoPLyX/FXZQkjJJRQ==", "GIWi");
        stringConstants[intConstants[7]] = decryptXor("UiojIhB/", "wZJL");
        stringConstants[intConstants[8]] = decryptXor("AhE4CF8XIgcXCg==", "rxVo");
        stringConstants[intConstants[9]] = decryptXor("UzIPKBFn", "vBfF");
        stringConstants[intConstants[10]] = decryptAes("ncATSac0zKHsdkc1G3W8wQ==", "zSyE");
        stringConstants[intConstants[11]] = decryptAes("2TAUQKrJbU6PU7/l3Cy+OUm9BLVYfbY54xnxnouMEiI=", "DMgg");
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    @Override
    public boolean onCommand(final CommandSender commandSender, final Command command, final String s, final String[] array) {
        if (isZero(commandSender instanceof Player ? 1 : 0)) {
            return intConstants[1] != 0;
        }
        final Player player = (Player)commandSender;
        if (isZero(player.hasPermission(pPing.stringConstants[intConstants[2]]) ? 1 : 0)) {
            player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[3], this.getConfig().getString(pPing.stringConstants[intConstants[4]])));
            return intConstants[0] != 0;
        }
        if (isZero(array.length)) {
            if (isNonNull(player)) {
                player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[3], this.getConfig().getString(pPing.stringConstants[intConstants[5]]).replace(pPing.stringConstants[intConstants[6]], player.getName()).replace(pPing.stringConstants[intConstants[7]], String.valueOf(this.getPing(player)))));
                "".length();
                if (-" ".length() != -" ".length()) {
                    return ((0x5c ^ 0x17) & ~(0x75 ^ 0x3e)) != 0;
                }
            }
        }
        else if (isEqual(array.length, intConstants[0])) {
            final Player player2 = Bukkit.getPlayer(array[intConstants[1]]);
            if (!isNonNull(player2)) {
                player.sendMessage(String.valueOf(new StringBuilder().append(ChatColor.RED).append(pPing.stringConstants[intConstants[11]])));
                return intConstants[1] != 0;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes((char)intConstants[3], this.getConfig().getString(pPing.stringConstants[intConstants[8]]).replace(pPing.stringConstants[intConstants[9]], String.valueOf(this.getPing(player2))).replace(pPing.stringConstants[intConstants[10]], player2.getName())));
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((0x4d ^ 0x77) & ~(0xbe ^ 0x84)) != 0;
            }
        }
        return isLessThan(array.length, intConstants[2]);
    }
    
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher instance = Cipher.getInstance("AES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decryptXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = intConstants[1];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = intConstants[1]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    public int getPing(final Player player) {
        return ((CraftPlayer)player).getHandle().ping;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    @Override
    public void onEnable() {
        (pPing.instance = this).getConfig().options().copyDefaults(intConstants[0] != 0);
        "".length();
        this.saveDefaultConfig();
        this.getCommand(pPing.stringConstants[intConstants[1]]).setExecutor(this);
        this.getServer().getConsoleSender().sendMessage(String.valueOf(new StringBuilder().append(ChatColor.GREEN).append(ChatColor.BOLD.toString()).append(pPing.stringConstants[intConstants[0]])));
    }
    
    @Override
    public void onDisable() {
        pPing.instance = null;
    }
}
