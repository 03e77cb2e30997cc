// Stand-in for androidx profileinstaller's diagnostics callback: only what this project implements.
package support;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void reportResult(int resultCode, Serializable payload);

    void logCompressedDiagnostic();
}
