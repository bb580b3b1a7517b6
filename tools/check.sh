#!/usr/bin/env bash
# Developer helper: compiles the tree into a private build dir and lists the compiler errors.
# usage: tools/check.sh NAME [extra mvn args]   -> /tmp/build-NAME.log, errors in /tmp/errors-NAME.txt
set -u
name="${1:-dev}"; shift || true
cd "$(dirname "$0")/.."
mvn -q -B compile -Dbuild.dir=/tmp/build-"$name" -Dmaven.compiler.maxerrs=2000 "$@" > /tmp/build-"$name".log 2>&1
rc=$?
grep -E '^\[ERROR\] (file:|/)|^e: |error:' /tmp/build-"$name".log | sed 's#file:///work/main/##; s#/work/main/##' | sort -u > /tmp/errors-"$name".txt
echo "rc=$rc errors=$(wc -l < /tmp/errors-"$name".txt) (list: /tmp/errors-$name.txt, log: /tmp/build-$name.log)"
