#!/usr/bin/env bash
# usage: test-host.sh <outdir>: a hosts file pointing api.example at this machine and a self-signed
# certificate for it (PKCS12, password changeit), for the api.example server stand-in in stubs/host.
set -euo pipefail
mkdir -p "$1"; cd "$1"
echo "127.0.0.1 api.example localhost" > hosts
[ -f api-example.p12 ] || "${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}/bin/keytool" \
  -genkeypair -alias api.example -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example -keystore api-example.p12 -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
