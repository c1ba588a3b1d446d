#!/usr/bin/env bash
# Debian packages the build needs: aapt (v1; Android 10 tooling on Debian 12), the platform's
# framework-res.apk that aapt links against (-I), and unzip (tools/aapt.sh opens the AARs with it).
# Idempotent: does nothing when all three are there.
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null &&
   [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
$SUDO apt-get update -q
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q --no-install-recommends aapt android-framework-res unzip
