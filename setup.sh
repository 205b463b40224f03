#!/bin/sh
# Installs the Debian packages the build needs: aapt, Android's framework resources, unzip.
set -e
need=""
command -v aapt  >/dev/null 2>&1 || need="$need aapt"
command -v unzip >/dev/null 2>&1 || need="$need unzip"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
if [ -n "$need" ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends $need
fi
