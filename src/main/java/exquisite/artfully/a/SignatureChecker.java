/*
 * Compares the RSA public keys of the certificates that sign the "android" system package with a
 * built-in modulus and exponent, and reports whether any of them matches. The answer is computed
 * on the first call under the class lock and kept in cachedResult for the life of the process, so
 * later calls return without touching PackageManager.
 */
package exquisite.artfully.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;

// Checks whether the "android" system package is signed with the expected RSA key
public class SignatureChecker
{
    /**
     * Null until the first check finishes, then true or false; a false result is never checked
     * again.
     */
    public static Boolean	cachedResult;

    public static final BigInteger	PUBLIC_MODULUS;
    public static final BigInteger	PUBLIC_EXPONENT;

    static
    {
        PUBLIC_MODULUS		= new BigInteger("c786568a9aff253ad74c5d3e6fbffa12fed44cd3244f18960ec5511bb551e413115197234845112cc3df9bbacd3e0f4b3528cd87ed397d577dc9008e9cbc6a25fc0664d3a3f440243786db8b250d40f6f148c9a3cd6fbc2dd8d24039bd6a8972a1bdee28c308798bfa9bb3b549877b10f98e265f118c05f264537d95e29339157b9d2a31485e0c823521cca6d0b721a8432600076d669e20ac43aa588b52c11c2a51f04c6bb31ad6ae8573991afe8e4957d549591fcb83ec62d1da35b1727dc6b63001a5ef387b5a7186c1e68da1325772b5307b1bc739ef236b9efe06d52dcaf1e32768e3403e55e3ec56028cf5680cfb33971ccf7870572bc47d3e3affa385", 16);
        // Parsed as hexadecimal, so the exponent is the number 3.
        PUBLIC_EXPONENT	= new BigInteger("3", 16);
    }

    public static boolean isOfficialSignature(Context context)
    {
        // Read without the lock; a caller that waited at the lock below computes the answer again
        // rather than reading the value stored meanwhile.
        if (cachedResult != null)
            return cachedResult;

        synchronized (SignatureChecker.class)
        {
            try
            {
                PackageManager pm = context.getPackageManager();

                PackageInfo pi = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);

                // One matching signature is enough; a certificate that cannot be parsed, or a key
                // that is not RSA, is skipped and the next signature is tried.
                for (Signature sig : pi.signatures)
                {
                    CertificateFactory cf = null;

                    try
                    {
                        cf = CertificateFactory.getInstance("X.509");
                    }
                    catch (CertificateException e)
                    {
                        continue;
                    }

                    PublicKey key;

                    try
                    {
                        Certificate cert = cf.generateCertificate(new ByteArrayInputStream(sig.toByteArray()));

                        key = cert.getPublicKey();
                    }
                    catch (CertificateException e)
                    {
                        continue;
                    }

                    if (key instanceof RSAPublicKey)
                    {
                        RSAPublicKey rsaKey = (RSAPublicKey) key;

                        BigInteger	modulus;
                        BigInteger	exponent;

                        modulus		= rsaKey.getModulus();
                        exponent	= rsaKey.getPublicExponent();

                        // Both parts must be equal, so the same modulus with any other exponent
                        // fails.
                        if (exponent.equals(PUBLIC_EXPONENT) && modulus.equals(PUBLIC_MODULUS))
                        {
                            cachedResult = true;
                            return cachedResult;
                        }
                    }
                }

                // Reached when no signature matched, including when the package lists none.
                cachedResult = false;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                // A missing "android" package counts as no match and is cached like one.
                cachedResult = false;
            }
        }

        return cachedResult;
    }
}
