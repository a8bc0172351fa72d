/*
 * Checks utility rules under plain JUnit, with no Android runtime: RegexUtil's phone, bank card,
 * name and serial checks; DateUtils' year and month lists and ID card date conversion; and
 * RsaUtil's encryption. The encryption is proved by decrypting with the matching private key.
 */
package com.elranor.jnb.publics.utli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;

/**
 * The rules the jobs rest on: input checks, date formats, RSA encryption of login fields.
 */
public class UtilRulesTest {

    @Test
    public void phoneChecksAndMask() {
        // A valid mobile has 11 digits and a permitted second digit: 2 is rejected, 10 or 12
        // digits fail, a letter fails, and null gives false rather than throwing.
        assertTrue(RegexUtil.checkMobile("13812345678"));
        assertTrue(RegexUtil.checkMobile("19912345678"));
        assertFalse(RegexUtil.checkMobile("12812345678"));
        assertFalse(RegexUtil.checkMobile("1381234567"));
        assertFalse(RegexUtil.checkMobile("138123456789"));
        assertFalse(RegexUtil.checkMobile("1381234567a"));
        assertFalse(RegexUtil.checkMobile(null));
        // Masking keeps the first 3 and last 4 digits and stars the middle 4; an empty input stays
        // empty.
        assertEquals("138****5678", RegexUtil.maskMobile("13812345678"));
        assertEquals("", RegexUtil.maskMobile(""));
    }

    @Test
    public void cardNameAndSnChecks() {
        assertTrue(RegexUtil.isBank("6222021234567890123"));
        // Card numbers must be digits only: spaces fail until replaceBlank strips them, and 11
        // digits are too short.
        assertFalse(RegexUtil.isBank("6222 0212 3456 7890"));
        assertTrue(RegexUtil.isBank(RegexUtil.replaceBlank("6222 0212 3456 7890")));
        assertFalse(RegexUtil.isBank("62220212345"));
        // A name needs at least two Chinese characters; the middle dot is allowed, while one
        // character or Latin letters fail.
        assertTrue(RegexUtil.IsChinese("张三"));
        assertTrue(RegexUtil.IsChinese("买买提·艾力"));
        assertFalse(RegexUtil.IsChinese("张"));
        assertFalse(RegexUtil.IsChinese("Zhang San"));
        // Serials may mix only letters and digits, so a hyphen fails.
        assertTrue(RegexUtil.checkNumberAndzifu("SN00A12345"));
        assertFalse(RegexUtil.checkNumberAndzifu("SN-001"));
        // Spaces, tabs and newlines go from anywhere in the string, not just the ends.
        assertEquals("ab12", RegexUtil.replaceBlank(" a b\t1\n2 "));
    }

    @Test
    public void dateFormats() throws ParseException {
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()),
                DateUtils.getIntance().getNowDate("yyyy年MM月"));
        // With null the lists are complete: years from the first entry up to the current one, and
        // 12 months, each padded to two digits.
        List<String> years = DateUtils.getIntance().getYearList(null);
        List<String> months = DateUtils.getIntance().getMonthList(null);
        assertEquals("2019年", years.get(0));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", years.get(years.size() - 1));
        assertEquals(12, months.size());
        assertEquals("01月", months.get(0));
        // A picked year and month join into the label the screens turn into "yyyy-MM".
        String label = years.get(1) + months.get(11);
        assertEquals("2020年12月", label);
        assertEquals("2020-12", label.replaceAll("年", "-").replaceAll("月", ""));
        // cidDate turns an 8-digit ID card date into yyyy-MM-dd and returns 长期 unchanged.
        assertEquals("2020-01-31", DateUtils.getIntance().cidDate("20200131"));
        assertEquals("长期", DateUtils.getIntance().cidDate("长期"));
    }

    @Test(expected = ParseException.class)
    public void impossibleIdCardDateIsRejected() throws ParseException {
        // Month 13 doesn't exist, so the parse is strict and throws instead of rolling over into
        // the next year.
        DateUtils.getIntance().cidDate("20201331");
    }

    @Test
    public void rsaRoundTrip() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The public key goes to RsaUtil as Base64 of its standard X.509 encoding, the form
        // getPublicKey reads here.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        String first = RsaUtil.encrypt("13812345678", RsaUtil.getPublicKey(publicKey));
        String second = RsaUtil.encrypt("13812345678", RsaUtil.getPublicKey(publicKey));
        // The same input must give two different ciphertexts, because PKCS#1 v1.5 padding adds
        // random bytes.
        assertNotEquals("PKCS#1 padding is random", first, second);

        // Decrypting both with the private key under RSA/ECB/PKCS1Padding must return the phone
        // number, which shows RsaUtil uses that scheme and Base64 output.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        for (String cipherText : new String[]{first, second}) {
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherText));
            assertEquals("13812345678", new String(plain, StandardCharsets.UTF_8));
        }
    }
}
