#!/usr/bin/env bash
# The two Debian packages the Maven build shells out to (amd64 and arm64 alike): aapt and framework-res.apk.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
export DEBIAN_FRONTEND=noninteractive
SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO=sudo
$SUDO apt-get update -q
$SUDO apt-get install -y -q aapt android-framework-res
