#!/usr/bin/env bash
# Makes the replacement server's self-signed certificate (every host of the hosts file as a SAN)
# and a trust store holding it. Args: hosts-file out-dir
set -euo pipefail
hosts=$1; out=$2
[ -f "$out/truststore.p12" ] && [ "$out/truststore.p12" -nt "$hosts" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
san=$(awk '$1 !~ /^#/ && NF>1 {printf "dns:%s,", $2}' "$hosts")ip:127.0.0.1,dns:localhost
keytool -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=127.0.0.1" -ext "SAN=$san" >/dev/null 2>&1
keytool -exportcert -keystore "$out/server.p12" -storepass changeit -alias server -file "$out/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$out/truststore.p12" -storetype PKCS12 -storepass changeit \
  -alias server -file "$out/server.cer" >/dev/null 2>&1
